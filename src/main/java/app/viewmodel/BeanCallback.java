package app.viewmodel;

import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import net.sollelor.app.db.ScanFileBean;

/**
 * Hands each file the scanner finds to the scan page through the view model's scanResults. The
 * scanner runs off the main thread; every file is set on the main thread by a post of its own, so
 * that none is lost (postValue would keep only the last of several quick ones).
 */
public final class BeanCallback implements Function1<ScanFileBean, Unit> {

    private final ScanViewModel viewModel;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BeanCallback(ScanViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(ScanFileBean bean) {
        mainHandler.post(() -> viewModel.scanResults.setValue(bean));
        return Unit.INSTANCE;
    }
}
