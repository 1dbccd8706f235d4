package com.mitanor.market.data.dao;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * Row of the older generation's download table (`app_4`, see AppDao_Table): the app it belongs to,
 * where its file comes from and how far the download and the extraction have got.
 */
public class AppDao extends BaseModel {

    public int id;

    public String packge;//包名

    public String ext;

    public String downloadUrl;

    public int verCode;

    public String version;

    public long receivedBytes;

    public long totalBytes;

    public long extractBytes;

    public long totalExtractBytes;

    public long downloadTime;

    public long addTime;

    public String name;

    public String logo;

    public int fileId;

    public int downNum;
}
