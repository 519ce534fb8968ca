package com.dranolio.core.api.bodyweight.v6.coach.sessions

import androidx.core.content.g_2
import b7.d_2
import c7.c_2
import com.dranolio.core.network.ApiResult
import e7.g0_2
import e7.y
import e7.z_2
import f8.a_2
import f8.b_2
import f8.k_2
import f8.n_2
import f8.o_2
import f8.q_2
import f8.s_2
import g5.t
import h6.l_2
import z6.f_2

/**
 * Test double for RxSessionsService: every method ignores its arguments and answers only from its
 * own matching results property.
 */
public class FakeRxSessionsService : RxSessionsService {

    public val sessionResults: d_2<ApiResult<SessionResponse>> = g_2.a()
    public val adaptResults: d_2<ApiResult<SessionResponse>> = g_2.a()
    public val completeResults: d_2<ApiResult<SessionResponse>> = g_2.a()
    public val updatePostDescriptionResults: d_2<ApiResult<l_2>> = g_2.a()
    public val uploadPostImageResults: d_2<ApiResult<l_2>> = g_2.a()
    public val deletePostResults: d_2<ApiResult<l_2>> = g_2.a()
    public val summaryResults: d_2<ApiResult<SessionSummaryResponse>> = g_2.a()

    @f8.f_2("v6/coach/sessions/{id}")
    @k_2("Accept: application/json")
    override fun session(@s_2("id") sessionId: Int): t<ApiResult<SessionResponse>> =
        c_2.b { f_2.f { sessionResults.a() } }

    @k_2("Accept: application/json")
    @o_2("v6/coach/sessions/{id}/adapt")
    override fun adapt(@s_2("id") sessionId: Int, @a_2 body: QuickAdaptRequest): t<ApiResult<SessionResponse>> =
        c_2.b { f_2.f { adaptResults.a() } }

    @k_2("Accept: application/json")
    @o_2("v6/coach/sessions/{id}/complete")
    override fun complete(@s_2("id") sessionId: Int): t<ApiResult<SessionResponse>> =
        c_2.b { f_2.f { completeResults.a() } }

    @k_2("Accept: application/json")
    @n_2("v6/coach/sessions/{id}/post")
    override fun updatePostDescription(@s_2("id") sessionId: Int, @a_2 body: SessionPostRequest): t<ApiResult<l_2>> =
        c_2.b { f_2.f { updatePostDescriptionResults.a() } }

    @k_2("Accept: application/json")
    @f8.l_2
    @n_2("v6/coach/sessions/{id}/post/image")
    override fun uploadPostImage(@s_2("id") sessionId: Int, @q_2 part: z_2.c_2): t<ApiResult<l_2>> =
        c_2.b { f_2.f { uploadPostImageResults.a() } }

    @b_2("v6/coach/sessions/{id}/post")
    @k_2("Accept: application/json")
    override fun deletePost(@s_2("id") sessionId: Int): t<ApiResult<l_2>> =
        c_2.b { f_2.f { deletePostResults.a() } }

    /**
     * The unit systems and the two nullable flags are accepted only to satisfy the interface; the
     * reply never depends on them.
     */
    @f8.f_2("v6/coach/sessions/{id}/summary")
    @k_2("Accept: application/json")
    override fun summary(
        @s_2("id") sessionId: Int,
        @f8.t("weight_unit_system") weightUnitSystem: String,
        @f8.t("distance_unit_system") distanceUnitSystem: String,
        @f8.t("skill_paths_enabled") skillPathsEnabled: Boolean?,
        @f8.t("essentials_item") essentialsItems: Boolean?
    ): t<ApiResult<SessionSummaryResponse>> =
        c_2.b { f_2.f { summaryResults.a() } }

    public companion object {
        // Wraps raw JPEG bytes into the multipart part expected by the post image upload.
        public fun FakeRxSessionsService.uploadPostImage(@s_2("id") sessionId: Int, data: ByteArray): t<ApiResult<l_2>> {
            // If the media type cannot be parsed, it becomes null instead of throwing, so the part
            // is still built.
            val mediaType: y? = try {
                y.a_2.a("image/jpeg")
            } catch (e: IllegalArgumentException) {
                null
            }
            // The part is named "session[post_image]" with the file name "post_image". This
            // overload takes a part, not a ByteArray, so it resolves to the member method, and the
            // reply still comes from uploadPostImageResults.
            return uploadPostImage(
                sessionId,
                z_2.c_2.a_2.b("session[post_image]", "post_image", g0_2.a_2.c(data, mediaType))
            )
        }
    }
}
