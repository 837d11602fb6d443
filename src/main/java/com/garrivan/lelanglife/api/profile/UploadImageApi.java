package com.garrivan.lelanglife.api.profile;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Description:上传图片
 */
public interface UploadImageApi {
    /**
     * 上传图片的接口
     * @param dir 目录
     * @param file 文件
     * @param returnType 返回值类型
     * @return 返回值
     */
    @POST("/ecp/image.cloud")
    @Multipart
    Call<String> uploadImage(@Part("dir") int dir, @Part("file\"; filename=\"image.jpg") RequestBody file, @Part("returnType") int returnType);
}
