/*
 * Shows a short toast whose text MiscUtils.xorToString builds from the data and key byte arrays.
 * UnZipActivity.zeroIndex is read into a local first.
 */
package app.unzip.task;

import app.helper.MiscUtils;

import com.blankj.utilcode.util.ToastUtils;

import net.sollelor.app.ui.unzip.UnZipActivity;

public final class UnzipRunnable implements Runnable {
    @Override
    public final void run() {
        final int index = UnZipActivity.zeroIndex;
        final byte[] data = new byte[]{};
        final byte[] key = new byte[]{};
        ToastUtils.showShort(MiscUtils.xorToString(data, key));
    }
}
