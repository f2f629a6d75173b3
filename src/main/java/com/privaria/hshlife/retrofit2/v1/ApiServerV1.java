/*
 * Declares the takeout endpoints as a Retrofit interface. RetrofitFactoryV1 turns it into a
 * working client that resolves each relative path against its base URL and parses each reply with
 * Gson into the declared bean. Every method returns an RxJava Observable, so no request is sent
 * until something subscribes. A payload travels in one of three ways: a single "data" query
 * parameter, a form-encoded field map, or a list of multipart parts.
 * RetrofitFactoryV1.produceParams packs a map into a one-entry map keyed "data" that holds its
 * JSON, which fits the field-map methods directly.
 */
package com.privaria.hshlife.retrofit2.v1;

import com.privaria.hshlife.entity.HomeTakeOutBean;
import com.privaria.hshlife.entity.ImageCodeModel;
import com.privaria.hshlife.entity.InitBean;
import com.privaria.hshlife.entity.NearbyShopBean;
import com.privaria.hshlife.entity.OldResponseModel;
import com.privaria.hshlife.entity.RegisterModel;
import com.privaria.hshlife.entity.TakeOutHomeCategory;
import com.privaria.hshlife.entity.TakeOutHomeCategoryList;
import com.privaria.hshlife.entity.TakeOutShopCollection;
import com.privaria.hshlife.entity.UpdateBean;
import com.privaria.hshlife.ui.login.model.UserBean;
import com.privaria.hshlife.ui.my.collection.CollectionListModel;
import com.privaria.hshlife.ui.takeout.address.AddressAddBean;
import com.privaria.hshlife.ui.takeout.evaluate.EvaluateTag;
import com.privaria.hshlife.ui.takeout.moreshop.MoreShopModel;
import com.privaria.hshlife.ui.takeout.orderconfirm.OrderCalculateResultBean;
import com.privaria.hshlife.ui.takeout.orderdetail.OrderDetailBean;
import com.privaria.hshlife.ui.takeout.orderlist.TakeOutOrderListBean;
import com.privaria.hshlife.ui.takeout.orderpay.OrderDataResultBean;
import com.privaria.hshlife.ui.takeout.orderpay.PayResult;
import com.privaria.hshlife.ui.takeout.search.TakeOutSearchBean;
import com.privaria.hshlife.ui.takeout.selectaddress.TakeOutAddressModel;
import com.privaria.hshlife.ui.takeout.shopdetail.CreateOrderResultBean;
import com.privaria.hshlife.ui.takeout.shopdetail.ShopDeatilBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ApiServerV1 {

    //APP初始化信息
    @POST("init/1001")
    Observable<InitBean> init(@Query("data") String data);

    //获取图形验证码
    @FormUrlEncoded
    @POST("register/1119")
    Observable<ImageCodeModel> getImgCode(@FieldMap Map<String , String> params);

    //获取手机验证码
    @POST("register/1117")
    Observable<OldResponseModel> getVerificationCode(@Query("data") String data);

    //用户注册
    @POST("register/1103")
    Observable<RegisterModel> register(@Query("data") String data);

    //手机号验证码登录
    @FormUrlEncoded
    @POST("register/1113")
    Observable<UserBean> quickLogin(@FieldMap Map<String , String> params);

    //手机号密码登录
    @FormUrlEncoded
    @POST("register/1104")
    Observable<UserBean> login(@FieldMap Map<String , String> params);

    //手机号验证码验证
    @FormUrlEncoded
    @POST("register/1102")
    Observable<PayResult> verificationCode(@FieldMap HashMap<String, String> params);

    //忘记密码
    @POST("register/1105")
    Observable<OldResponseModel> forgetPassword(@Query("data") String data);

    //第三方登录
    @FormUrlEncoded
    @POST("register/1111")
    Observable<UserBean> login3Platform(@FieldMap Map<String , String> params);

    //更新用户信息
    @FormUrlEncoded
    @POST("userInfo/1201")
    Observable<PayResult> changeUserPassword(@FieldMap HashMap<String, String> params);

    // 修改用户名称
    @POST("userInfo/1204")
    Observable<PayResult> changeName(@Query("data") String data);

    // 修改手机号
    @POST("userInfo/1221")
    Observable<PayResult> changePhone(@Query("data") String data);

    @Multipart
    @POST("userInfo/1203")
    Observable<PayResult> uploadHeadAvatar(@Part List<MultipartBody.Part> pars);

    /**
     * Takes the same "data" query string and returns the same PayResult type as changePhone, so
     * the two calls differ only in the path they post to. A caller must choose the path the server
     * expects, because nothing in the signature tells them apart.
     */
    @POST("userInfo/1230")
    Observable<PayResult> editPhone(@Query("data") String data);

    // APP更新服务接口
    @POST("partnerSysConfig/2503")
    Observable<UpdateBean> initUpdate(@Query("data") String data);

    //获取收货地址列表
    @POST("userInfo/1205")
    Observable<TakeOutAddressModel> getTakeOutAddress(@Query("data") String data);

    //添加收货地址
    @POST("userInfo/1206")
    Observable<AddressAddBean> addAddress(@Query("data") String data);

    //删除收货地址
    @POST("userInfo/1207")
    Observable<AddressAddBean> delAddress(@Query("data") String data);

    //编辑收货地址
    @POST("userInfo/1208")
    Observable<AddressAddBean> editAddress(@Query("data") String data);

    //设置默认地址
    @POST("userInfo/1209")
    Observable<AddressAddBean> defAddress(@Query("data") String data);

    // 外卖首页接口
    @FormUrlEncoded
    @POST("homeCategory/homeInit")
    Observable<HomeTakeOutBean> HomeCategoryRequest(@FieldMap Map<String, String> params);

    // 大分类列表
    @FormUrlEncoded
    @POST("street/categoryList")
    Observable<TakeOutHomeCategory>  categoryList(@FieldMap Map<String, String> params);
    // 分厅分类列表
    @FormUrlEncoded
    @POST("street/cafeteriaList")
    Observable<TakeOutHomeCategoryList>  cafeteriaList(@FieldMap Map<String, String> params);

    // 更多推荐商家列表接口
    @FormUrlEncoded
    @POST("homeCategory/nearbyShopList")
    Observable<NearbyShopBean>  nearbyShopList(@FieldMap Map<String, String> params);

    // 商户菜单
    @FormUrlEncoded
    @POST("zUserOrder/menuList")
    Observable<ShopDeatilBean> menuList(@FieldMap Map<String, String> params);

    // 外卖专题活动接口
    @FormUrlEncoded
    @POST("homeCategory/grpActInfoList")
    Observable<MoreShopModel> grpActInfoList(@FieldMap Map<String, String> params);


    // 外卖商品搜索
    @FormUrlEncoded
    @POST("zHomePage/3007")
    Observable<TakeOutSearchBean> takeoutSearch(@FieldMap Map<String, String> params);


    // 外卖订单列表
    @FormUrlEncoded
    @POST("theOrder/1501")
    Observable<TakeOutOrderListBean> getOrderList(@FieldMap Map<String, String> params);

    // 外卖订单详情
    @FormUrlEncoded
    @POST("theOrder/1505")
    Observable<OrderDetailBean> getOrderDetail(@FieldMap Map<String, String> params);

    // 删除订单接口（取消订单）                        我的订单-外卖订单-全部订单-删除订单（取消订单）
    @FormUrlEncoded
    @POST("theOrder/1506")
    Observable<PayResult> cancelOrder(@FieldMap Map<String, String> params);

    //确认收货
    @FormUrlEncoded
    @POST("theOrder/1509")
    Observable<PayResult> confirmOrder(@FieldMap Map<String, String> params);

    //提醒接单
    @FormUrlEncoded
    @POST("theOrder/1508")
    Observable<PayResult> reminderOrder(@FieldMap Map<String, String> params);

    //申请退款
    @FormUrlEncoded
    @POST("userPay/1403")
    Observable<PayResult> applyRefund(@FieldMap Map<String, String> params);

    // 发表外卖订单评价 接口
    @Multipart
    @POST("userInfo/1251")
    Observable<PayResult> commentEvaluate(@Part List<MultipartBody.Part> map);

    // 外卖收藏列表(商家)                                          外卖-我的收藏-商家
    @FormUrlEncoded
    @POST("userOrder/1708")
    Observable<TakeOutShopCollection> goodLifeCollection(@FieldMap Map<String, String> params);

    // 外卖评价订单标签  外卖-商家-底部评价-评价
    @FormUrlEncoded
    @POST("theOrder/1552")
    Observable<EvaluateTag> getOrderCommentTag(@FieldMap Map<String, String> params);


    //我的收藏
    @FormUrlEncoded
    @POST("userInfo/1213")
    Observable<CollectionListModel> getCollection(@FieldMap Map<String, String> params);


    //订单相关
    //订单结算接口
    @POST("theOrder/orderCalculate")
    Observable<OrderCalculateResultBean> orderCalculate(@Query("data") String data);

    //提交订单
    @POST("theOrder/createOrder")
    Observable<CreateOrderResultBean> orderCreate(@Query("data") String data);

    //统一订单请求数据接口
    @POST("userPay/1401")
    Observable<OrderDataResultBean> orderPayData(@Query("data") String data);

    //统一订单支付接口
    @POST("userPay/1402")
    Observable<PayResult> orderPay(@Query("data") String data);

    //支付结果确定
    @POST("userPay/1404")
    Observable<PayResult> orderPayResultConfirm(@Query("data") String data);

}
