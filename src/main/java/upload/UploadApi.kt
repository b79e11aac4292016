package upload

import com.cysator.duha.data.ApiResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

// File upload endpoint; the reply data is the URL of the stored file.
interface UploadApi {
    @Multipart
    @POST("/upload")
    fun upload(@Part("type") type: RequestBody, @Part file: MultipartBody.Part): Call<ApiResponse<String>>
}
