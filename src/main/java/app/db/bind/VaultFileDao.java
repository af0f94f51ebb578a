package app.db.bind;

import java.util.ArrayList;

import net.sollelor.app.db.VaultFileBean;

import persistence.Flowable;

public interface VaultFileDao {

    void insertVaultList(ArrayList<VaultFileBean> filePaths);

    void insertVaultFiles(VaultFileBean... bean);

    Flowable queryVaultFiles();

    Flowable queryVaultFilesByType(int fileType);

}
