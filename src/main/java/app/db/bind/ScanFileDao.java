package app.db.bind;

import java.util.ArrayList;

import net.sollelor.app.db.ScanFileBean;

import persistence.Flowable;

public interface ScanFileDao {

    void insertAll(ArrayList<ScanFileBean> filePaths);

    void insert(ScanFileBean... bean);

    Flowable queryScanFilesFlow();
}
