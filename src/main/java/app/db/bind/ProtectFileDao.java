package app.db.bind;

import java.util.ArrayList;

import net.sollelor.app.db.ProtectFileBean;

import persistence.Flowable;

public interface ProtectFileDao {

    /**
     * 写入插入数据
     */
    void insert(ProtectFileBean... bean);

    ArrayList<ProtectFileBean> queryAll();

    Flowable queryProtectFilesFlow();

    void replaceAll(ProtectFileBean... bean);
}
