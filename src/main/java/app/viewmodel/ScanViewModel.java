/*
 * Holds scan results in one MutableLiveData. The scanner field is assigned from outside and is
 * null until then.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.scan.FileScanner;
import net.sollelor.app.db.ScanFileBean;

public final class ScanViewModel extends ViewModel {

    public final MutableLiveData<ScanFileBean> scanResults;
    public final MutableLiveData<ScanFileBean> scanFiles;
    public FileScanner scanner;

    public ScanViewModel() {
        scanResults = new MutableLiveData<>();
        // Both fields refer to the same object, so a value set through either one reaches
        // observers of both.
        scanFiles = scanResults;
    }
}
