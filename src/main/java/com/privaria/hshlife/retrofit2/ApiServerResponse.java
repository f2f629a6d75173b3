/*
 * Turns each ApiServer call into a fire-and-forget method: the caller's params go through
 * withoutNulls, the resulting Observable gets RxUtil's scheduler transformer, and subscribing the
 * caller's Observer sends the request. The class is a lazily created singleton with no state of
 * its own, and every call asks RetrofitFactory for the ApiServer again. Results and errors reach
 * only the given Observer, so each caller handles its own failures and disposal through
 * onSubscribe's Disposable.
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
import com.sdwfqin.quicklib.utils.RxUtil;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observer;

/**
 * Runs the gateway calls of ApiServer for the screens: each method sends the params (entries
 * with a null value are left out, as SecretUtils.sign leaves them out of the sign) and delivers
 * the answer to the given observer on the main thread.
 */
public class ApiServerResponse {

    /**
     * volatile so that a thread seeing a non-null instance also sees it fully constructed; the
     * double-checked lock in getInstence needs this.
     */
    private static volatile ApiServerResponse instance;

    /**
     * Name as it stands. The first null check avoids locking once the instance exists; the second,
     * inside the lock, stops two threads that both saw null from creating two instances.
     */
    public static ApiServerResponse getInstence() {
        if (instance == null) {
            synchronized (ApiServerResponse.class) {
                if (instance == null) {
                    instance = new ApiServerResponse();
                }
            }
        }
        return instance;
    }

    /**
     * Private so that getInstence is the only way to obtain an instance.
     */
    private ApiServerResponse() {
    }

    /**
     * Not cached: each call reads RetrofitFactory again, so if the client there is replaced, the
     * next request picks up the new one.
     */
    private static ApiServer api() {
        return RetrofitFactory.getInstence().API();
    }

    private static Map<String, Object> withoutNulls(Map<String, Object> params) {
        Map<String, Object> map = new HashMap<>();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            if (e.getKey() != null && e.getValue() != null) {
                map.put(e.getKey(), e.getValue());
            }
        }
        return map;
    }

    /**
     * Raw ResponseHead observer, matching the raw declaration in ApiServer, for answers whose data
     * type is not fixed.
     */
    public void CommonPostinfo(Map<String, Object> params, Observer<ResponseHead> observer) {
        // compose must come before subscribe so that the observer is attached to the transformed
        // stream. An HTTP error or parse failure arrives as onError, and a success as one onNext
        // followed by onComplete.
        api().CommonPostinfo(withoutNulls(params)).compose(RxUtil.<ResponseHead>rxObservableSchedulerHelper()).subscribe(observer);
    }

    /**
     * Each method below follows the same three steps as CommonPostinfo and differs only in the
     * ApiServer call and the data type the observer receives.
     */
    public void getCateCafeteriaList(Map<String, Object> params, Observer<ResponseHead<CateCafeteriaModel>> observer) {
        api().getCateCafeteriaList(withoutNulls(params)).compose(RxUtil.<ResponseHead<CateCafeteriaModel>>rxObservableSchedulerHelper()).subscribe(observer);
    }

    public void getCategoryOrderinfo(Map<String, Object> params, Observer<ResponseHead<PeripheryDetailModel>> observer) {
        api().getCategoryOrderinfo(withoutNulls(params)).compose(RxUtil.<ResponseHead<PeripheryDetailModel>>rxObservableSchedulerHelper()).subscribe(observer);
    }

    public void getCategoryinfo(Map<String, Object> params, Observer<ResponseHead<PeripheryModel>> observer) {
        api().getCategoryinfo(withoutNulls(params)).compose(RxUtil.<ResponseHead<PeripheryModel>>rxObservableSchedulerHelper()).subscribe(observer);
    }

    public void getCommunityAddress(Map<String, Object> params, Observer<ResponseHead<CommunityAdreeModel>> observer) {
        api().getCommunityAddress(withoutNulls(params)).compose(RxUtil.<ResponseHead<CommunityAdreeModel>>rxObservableSchedulerHelper()).subscribe(observer);
    }

    public void getCommunityList(Map<String, Object> params, Observer<ResponseHead<CommunityModel>> observer) {
        api().getCommunityList(withoutNulls(params)).compose(RxUtil.<ResponseHead<CommunityModel>>rxObservableSchedulerHelper()).subscribe(observer);
    }

    public void getComplaintList(Map<String, Object> params, Observer<ResponseHead<ComplaintModel>> observer) {
        api().getComplaintList(withoutNulls(params)).compose(RxUtil.<ResponseHead<ComplaintModel>>rxObservableSchedulerHelper()).subscribe(observer);
    }

    public void getEquipmentList(Map<String, Object> params, Observer<ResponseHead<EquipmentModel>> observer) {
        api().getEquipmentList(withoutNulls(params)).compose(RxUtil.<ResponseHead<EquipmentModel>>rxObservableSchedulerHelper()).subscribe(observer);
    }

    public void getForumCategory(Map<String, Object> params, Observer<ResponseHead<ForumCategoryModel>> observer) {
        api().getForumCategory(withoutNulls(params)).compose(RxUtil.<ResponseHead<ForumCategoryModel>>rxObservableSchedulerHelper()).subscribe(observer);
    }

    /**
     * Shares CommunityModel with getCommunityList; the params decide which answer comes back.
     */
    public void getForumPostList(Map<String, Object> params, Observer<ResponseHead<CommunityModel>> observer) {
        api().getForumPostList(withoutNulls(params)).compose(RxUtil.<ResponseHead<CommunityModel>>rxObservableSchedulerHelper()).subscribe(observer);
    }

    public void getHelpOrderinfo(Map<String, Object> params, Observer<ResponseHead<RunErrandsModel>> observer) {
        api().getHelpOrderinfo(withoutNulls(params)).compose(RxUtil.<ResponseHead<RunErrandsModel>>rxObservableSchedulerHelper()).subscribe(observer);
    }

    /**
     * Same RentalDetail type as getRentalHouseInfo below, so read whichever part the sent method
     * fills and null-check the rest.
     */
    public void getMyRentalHouseInfo(Map<String, Object> params, Observer<ResponseHead<RentalDetail>> observer) {
        api().getMyRentalHouseInfo(withoutNulls(params)).compose(RxUtil.<ResponseHead<RentalDetail>>rxObservableSchedulerHelper()).subscribe(observer);
    }

    public void getPaymentInfo(Map<String, Object> params, Observer<ResponseHead<PaymentModel>> observer) {
        api().getPaymentInfo(withoutNulls(params)).compose(RxUtil.<ResponseHead<PaymentModel>>rxObservableSchedulerHelper()).subscribe(observer);
    }

    public void getPropertyNoticeList(Map<String, Object> params, Observer<ResponseHead<NoticeModel>> observer) {
        api().getPropertyNoticeList(withoutNulls(params)).compose(RxUtil.<ResponseHead<NoticeModel>>rxObservableSchedulerHelper()).subscribe(observer);
    }

    public void getRentalHouseInfo(Map<String, Object> params, Observer<ResponseHead<RentalDetail>> observer) {
        api().getRentalHouseInfo(withoutNulls(params)).compose(RxUtil.<ResponseHead<RentalDetail>>rxObservableSchedulerHelper()).subscribe(observer);
    }

    /**
     * Rental covers both the house page and the top-placement history; the observer should read
     * the list matching the method sent.
     */
    public void getRentalInfo(Map<String, Object> params, Observer<ResponseHead<Rental>> observer) {
        api().getRentalInfo(withoutNulls(params)).compose(RxUtil.<ResponseHead<Rental>>rxObservableSchedulerHelper()).subscribe(observer);
    }

    public void getRentalTopRoleList(Map<String, Object> params, Observer<ResponseHead<HouseTopRoleModel>> observer) {
        api().getRentalTopRoleList(withoutNulls(params)).compose(RxUtil.<ResponseHead<HouseTopRoleModel>>rxObservableSchedulerHelper()).subscribe(observer);
    }

    public void getRepairList(Map<String, Object> params, Observer<ResponseHead<RepairModel>> observer) {
        api().getRepairList(withoutNulls(params)).compose(RxUtil.<ResponseHead<RepairModel>>rxObservableSchedulerHelper()).subscribe(observer);
    }

    /**
     * Delivers UserBeanV2, whose nested money is a double, unlike the String money of the login
     * UserinfoBean.
     */
    public void getUserinfo(Map<String, Object> params, Observer<ResponseHead<UserBeanV2>> observer) {
        api().getUserinfo(withoutNulls(params)).compose(RxUtil.<ResponseHead<UserBeanV2>>rxObservableSchedulerHelper()).subscribe(observer);
    }

    public void getkindList(Map<String, Object> params, Observer<ResponseHead<KindModel>> observer) {
        api().getkindList(withoutNulls(params)).compose(RxUtil.<ResponseHead<KindModel>>rxObservableSchedulerHelper()).subscribe(observer);
    }

    public void housesList(Map<String, Object> params, Observer<ResponseHead<MemberBindListModel>> observer) {
        api().housesList(withoutNulls(params)).compose(RxUtil.<ResponseHead<MemberBindListModel>>rxObservableSchedulerHelper()).subscribe(observer);
    }

    /**
     * Like every method here, it returns nothing and keeps no reference to the subscription;
     * cancelling is up to the observer's Disposable.
     */
    public void queryForumPostDetl(Map<String, Object> params, Observer<ResponseHead<CommunityDetailModel>> observer) {
        api().queryForumPostDetl(withoutNulls(params)).compose(RxUtil.<ResponseHead<CommunityDetailModel>>rxObservableSchedulerHelper()).subscribe(observer);
    }
}
