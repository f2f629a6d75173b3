/*
 * Declares the gateway calls as Retrofit methods: each one form-encodes the given map and POSTs it
 * to the relative path gateway, resolved against the Retrofit base URL. The server chooses the
 * operation from the params, so the Java methods differ only in the type the answer's data is
 * parsed into. Each returns a cold Observable, so nothing is sent until something subscribes, and
 * each new subscription sends the request again.
 */
package com.privaria.hshlife.retrofit2;

import com.privaria.hshlife.entity.CateCafeteriaModel;
import com.privaria.hshlife.entity.CommunityAdreeModel;
import com.privaria.hshlife.entity.CommunityDetailModel;
import com.privaria.hshlife.entity.CommunityModel;
import com.privaria.hshlife.entity.ComplaintModel;
import com.privaria.hshlife.entity.EquipmentModel;
import com.privaria.hshlife.entity.ForumCategoryModel;
import com.privaria.hshlife.entity.HouseTopRoleModel;
import com.privaria.hshlife.entity.KindModel;
import com.privaria.hshlife.entity.MemberBindListModel;
import com.privaria.hshlife.entity.NoticeModel;
import com.privaria.hshlife.entity.PaymentModel;
import com.privaria.hshlife.entity.PeripheryDetailModel;
import com.privaria.hshlife.entity.PeripheryModel;
import com.privaria.hshlife.entity.Rental;
import com.privaria.hshlife.entity.RentalDetail;
import com.privaria.hshlife.entity.RepairModel;
import com.privaria.hshlife.entity.RunErrandsModel;
import com.privaria.hshlife.entity.UserBeanV2;
import com.privaria.hshlife.ui.my.wallet.model.BankListModel;
import com.privaria.hshlife.ui.my.wallet.model.RechargeModel;
import com.privaria.hshlife.ui.my.wallet.model.WalletListModel;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The gateway (http://203.0.113.1:8091/api/gateway): every call is a form POST of the method
 * name (Constants.METHOD), the system params, the call's own fields and the sign; the answer is
 * the ResponseHead envelope. The Java method only fixes the type that "data" is read into.
 */
public interface ApiServer {

    /**
     * ResponseHead is raw here, so no data type is fixed and callers must not rely on a typed data
     * field.
     */
    @FormUrlEncoded
    @POST("gateway")
    Observable<ResponseHead> CommonPostinfo(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("gateway")
    Observable<ResponseHead<CateCafeteriaModel>> getCateCafeteriaList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("gateway")
    Observable<ResponseHead<PeripheryDetailModel>> getCategoryOrderinfo(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("gateway")
    Observable<ResponseHead<PeripheryModel>> getCategoryinfo(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("gateway")
    Observable<ResponseHead<CommunityAdreeModel>> getCommunityAddress(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("gateway")
    Observable<ResponseHead<CommunityModel>> getCommunityList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("gateway")
    Observable<ResponseHead<ComplaintModel>> getComplaintList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("gateway")
    Observable<ResponseHead<EquipmentModel>> getEquipmentList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("gateway")
    Observable<ResponseHead<ForumCategoryModel>> getForumCategory(@FieldMap Map<String, Object> params);

    /**
     * Reads into CommunityModel, the same type as getCommunityList, so both answers must share
     * that shape; only the params tell them apart.
     */
    @FormUrlEncoded
    @POST("gateway")
    Observable<ResponseHead<CommunityModel>> getForumPostList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("gateway")
    Observable<ResponseHead<RunErrandsModel>> getHelpOrderinfo(@FieldMap Map<String, Object> params);

    /**
     * getMyRentalHouseInfo and getRentalHouseInfo both read into RentalDetail; which parts of it
     * are filled depends on the method field sent in the params.
     */
    @FormUrlEncoded
    @POST("gateway")
    Observable<ResponseHead<RentalDetail>> getMyRentalHouseInfo(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("gateway")
    Observable<ResponseHead<PaymentModel>> getPaymentInfo(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("gateway")
    Observable<ResponseHead<NoticeModel>> getPropertyNoticeList(@FieldMap Map<String, Object> params);

    /**
     * Rental holds both the house page and the top-placement history, so this one declaration
     * serves either answer.
     */
    @FormUrlEncoded
    @POST("gateway")
    Observable<ResponseHead<Rental>> getRentalInfo(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("gateway")
    Observable<ResponseHead<RentalDetail>> getRentalHouseInfo(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("gateway")
    Observable<ResponseHead<HouseTopRoleModel>> getRentalTopRoleList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("gateway")
    Observable<ResponseHead<RepairModel>> getRepairList(@FieldMap Map<String, Object> params);

    /**
     * Reads the nested UserBeanV2.UserinfoBean, whose money is a double, not the String-based
     * UserinfoBean from login.
     */
    @FormUrlEncoded
    @POST("gateway")
    Observable<ResponseHead<UserBeanV2>> getUserinfo(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("gateway")
    Observable<ResponseHead<KindModel>> getkindList(@FieldMap Map<String, Object> params);

    /**
     * Named without the get prefix, but it is the same form POST to gateway as the others.
     */
    @FormUrlEncoded
    @POST("gateway")
    Observable<ResponseHead<MemberBindListModel>> housesList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("gateway")
    Observable<ResponseHead<CommunityDetailModel>> queryForumPostDetl(@FieldMap Map<String, Object> params);

    /**
     * walletList, getBankList and withdrawCash read into models from the wallet UI package rather
     * than the entity package, so changing those models changes what these answers parse into.
     */
    @FormUrlEncoded
    @POST("gateway")
    Observable<ResponseHead<WalletListModel>> walletList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("gateway")
    Observable<ResponseHead<BankListModel>> getBankList(@FieldMap Map<String, Object> params);

    /**
     * withdrawCash changes state on the server, so every new subscription to its Observable
     * submits the withdrawal again.
     */
    @FormUrlEncoded
    @POST("gateway")
    Observable<ResponseHead<RechargeModel>> withdrawCash(@FieldMap Map<String, Object> params);
}
