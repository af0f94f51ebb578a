package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.while__2;

import app.scan3.FileScanner;
import net.sollelor.app.db.ScanFileBean;

public final class ScanViewModel extends ViewModel {

    public final while__2<ScanFileBean> scanResults;
    public final while__2 scanFiles;
    public FileScanner scanner;

    public ScanViewModel() {
        scanResults = new while__2<>();
        // Both fields refer to one object, so updates through either are seen by both. The scanner
        // starts null.
        scanFiles = scanResults;
    }
}
