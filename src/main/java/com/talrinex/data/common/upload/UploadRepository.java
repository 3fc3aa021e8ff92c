/*
 * Passes upload calls straight to one UploadRemoteDataSource and is itself held as a process-wide
 * instance.
 */
package com.talrinex.data.common.upload;

import com.talrinex.data.DataSourceCallbacks;

import java.util.Objects;

/**
 * Forwards each call unchanged to the wrapped data source.
 */
public class UploadRepository {

    public static UploadRepository INSTANCE;
    public final UploadRemoteDataSource mDataSource;

    public UploadRepository(UploadRemoteDataSource dataSource) {
        // A null data source fails here with NullPointerException rather than on the first upload.
        mDataSource = Objects.requireNonNull(dataSource);
    }

    /**
     * The argument is used only on the first call; later calls return the first repository
     * whatever is passed.
     */
    public static UploadRepository getInstance(UploadRemoteDataSource dataSource) {
        if (INSTANCE == null) {
            INSTANCE = new UploadRepository(dataSource);
        }
        return INSTANCE;
    }

    public void request(String type, String path, DataSourceCallbacks.StringCallback callback) {
        mDataSource.request(type, path, callback);
    }

    public void uploadVideo(String name, String path, DataSourceCallbacks.StringCallback callback) {
        mDataSource.uploadVideo(name, path, callback);
    }
}
