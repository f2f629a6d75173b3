/*
 * Lets the user pick a community, then a building, unit and room, with each choice narrowing the
 * next, and passes all four to MyRealEstateCertActivity. The community comes back from
 * CommunityListActivity through onActivityResult under request code 101. Building, unit and room
 * come from getCommunityAddress, which asks the server for lists filtered by the choices made so
 * far and then shows them in a bottom sheet that setMenuData builds. The choice fields and the
 * three list fields are shared by these methods. Picking at one level clears the displayed text of
 * every level below it, and each level's row refuses to open until the level above has a value.
 */
package com.privaria.hshlife.ui.my.realestate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.privaria.hshlife.R;
import com.privaria.hshlife.base.Constants;
import com.privaria.hshlife.base.CtrlActivity;
import com.privaria.hshlife.entity.CommunityAdreeModel;
import com.privaria.hshlife.retrofit2.ApiServerResponse;
import com.privaria.hshlife.retrofit2.ResponseHead;
import com.privaria.hshlife.retrofit2.RetrofitObserverA;
import com.privaria.hshlife.retrofit2.SecretUtils;
import com.privaria.hshlife.ui.community.CommunityListActivity;
import com.mingle.entity.MenuEntity;
import com.mingle.sweetpick.DimEffect;
import com.mingle.sweetpick.RecyclerViewDelegate;
import com.mingle.sweetpick.SweetSheet;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.zhy.android.percent.support.PercentRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyRealEstateAddActivity extends CtrlActivity {
    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.community_tv)
    TextView communityTv;
    @BindView(R.id.building_num_tv)
    TextView buildingNumTv;
    @BindView(R.id.unit_code_tv)
    TextView unitCodeTv;
    @BindView(R.id.addresses_num_tv)
    TextView addressesNumTv;
    @BindView(R.id.parent)
    PercentRelativeLayout parent;
    /**
     * Display name of the chosen community; it is only written to communityTv and is not sent on.
     */
    private String communityName;
    private String communityId;
    /**
     * Rebuilt by setMenuData after every server reply, so it always refers to the most recently
     * shown sheet.
     */
    private SweetSheet pTypeSheetType;
    private String building;
    private String unit;
    /**
     * Built fresh on each successful "next" tap to carry the four choices as Intent extras.
     */
    private Bundle bundle;
    private String room;
    /**
     * These three lists start empty and are replaced as a whole by each server reply; the menu
     * positions the user taps index straight into them.
     */
    private List<String> roomList=new ArrayList<>();
    private List<String> buildList=new ArrayList<>();
    private List<String> unitList=new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.my_real_estate_add;
    }

    @Override
    protected void initEventAndData() {
        mTopbar.addLeftBackImageButton().setOnClickListener(view -> finish());
        mTopbar.setTitle(getString(R.string.mine_my_real_estate_add));
    }

    @OnClick({R.id.community_lay, R.id.building_num_lay, R.id.unit_code_lay, R.id.addresses_num_lay, R.id.next_btn_lay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.community_lay:
                // Request code 101 must match the check in onActivityResult, or the chosen
                // community is never read back.
                startActivityForResult(new Intent(mContext, CommunityListActivity.class), 101);
                break;
            case R.id.building_num_lay:
                // Building lookups need a community id, so an unset or empty id stops here with a
                // toast.
                if (communityId==null || "".equals(communityId)){
                    ToastUtils.showShort("请先填写小区信息");
                }else{
                    // Type 1 asks for the community's buildings, so building and unit are sent as
                    // empty strings.
                    getCommunityAddress(1,communityId,"","");
                }
                break;
            case R.id.unit_code_lay:
                if (building==null || "".equals(building)){
                    ToastUtils.showShort("请先填写楼栋/弄信息");
                }else{
                    // Type 2 asks for the units of the chosen building, so only unit is sent
                    // empty.
                    getCommunityAddress(2,communityId,building,"");
                }

                break;
            case R.id.addresses_num_lay:
                if (unit==null || "".equals(unit)){
                    ToastUtils.showShort("请先填写单元/号信息");
                }else{
                    // Type 3 sends all three keys to get the rooms of the chosen unit.
                    getCommunityAddress(3,communityId,building,unit);
                }


                break;
            case R.id.next_btn_lay:
                /**
                 * step1-->查询该小区所有楼栋信息(楼/弄)-->
                 * step2-->输入楼栋信息后,查询该楼栋所有单元信息（单元/号）--》
                 * step3-->输入单元信息后,查询该单元所有地址信息(门牌/房号)
                 */
                if (StringUtils.isEmpty(communityTv.getText())){
                    ToastUtils.showShort("请先填写小区信息");
                    return;
                }
                if (StringUtils.isEmpty(buildingNumTv.getText())){
                    ToastUtils.showShort("请先填写楼栋/弄信息");
                    return;
                }
                if (StringUtils.isEmpty(unitCodeTv.getText())){
                    ToastUtils.showShort("请先填写单元/号信息");
                    return;
                }
                if (StringUtils.isEmpty(addressesNumTv.getText())){
                    ToastUtils.showShort("请先填写门牌/房号信息");
                    return;
                }
                // Reached only when all four TextViews are non-empty. Because a new pick at any
                // level clears the text below it, non-empty text means each field was set by the
                // latest pick at its level.
                bundle = new Bundle();
                bundle.putString("communityId", communityId);
                bundle.putString("building", building);
                bundle.putString("unit", unit);
                bundle.putString("room", room);
                startActivity(new Intent(mContext,MyRealEstateCertActivity.class).putExtras(bundle));
                break;
        }
    }

    /**
     * Turns the list that matches type (1 buildings, 2 units, 3 rooms) into one menu entry per
     * string, in list order. An empty list or any other type value gives an empty menu, but the
     * sheet is still created with it.
     */
    private void setMenuData(int type) {
        ArrayList<MenuEntity> menuList = new ArrayList<>();
        if (type==1){
            if (buildList.size()>0){
                for (int i = 0; i <buildList.size() ; i++) {
                    MenuEntity menuEntitySex = new MenuEntity();
                    menuEntitySex.title = buildList.get(i);
                    menuList.add(menuEntitySex);
                }

            }
        }else if(type==2){
            if (unitList.size()>0){
                for (int i = 0; i <unitList.size() ; i++) {
                    MenuEntity menuEntitySex = new MenuEntity();
                    menuEntitySex.title = unitList.get(i);
                    menuList.add(menuEntitySex);
                }

            }

        }else if(type==3){
            if (roomList.size()>0){
                for (int i = 0; i <roomList.size() ; i++) {
                    MenuEntity menuEntitySex = new MenuEntity();
                    menuEntitySex.title = roomList.get(i);
                    menuList.add(menuEntitySex);
                }

            }
        }

        // A new sheet is attached to the parent layout on every call; the previous reference is
        // simply replaced.
        pTypeSheetType = new SweetSheet(parent);
        //设置数据源 (数据源支持设置 list 数组，也支持从菜单中获取)
        pTypeSheetType.setMenuList(menuList);
        //根据设置不同的 Delegate 来显示不同的风格。
        pTypeSheetType.setDelegate(new RecyclerViewDelegate(true));
        //根据设置不同的 Effect 来显示背景效果，DimEffect：变暗效果
        pTypeSheetType.setBackgroundEffect(new DimEffect(0.8f));
        //设置点击事件
        pTypeSheetType.setOnMenuItemClickListener(new SweetSheet.OnMenuItemClickListener() {
            @Override
            public boolean onItemClick(int position, MenuEntity menuEntity) {
                // position indexes the same list the menu was built from, so for example tapping
                // the third entry after a type 1 reply sets building to buildList.get(2). A new
                // building resets unit to null and blanks the unit and room texts. A new unit
                // blanks only the room text.
                if (type==1){
                    building=buildList.get(position);
                    unit=null;
                    buildingNumTv.setText(building);
                    unitCodeTv.setText("");
                    addressesNumTv.setText("");
                }else if (type==2){
                    unit=unitList.get(position);
                    unitCodeTv.setText(unit);
                    addressesNumTv.setText("");
                }else if (type==3){
                    room=roomList.get(position);
                    addressesNumTv.setText(room);
                }
                return true;
            }
        });
    }
    /**
     * The type argument does not appear in the request; it is kept only so that the reply handler
     * knows which list to show. The building and unit parameters shadow the fields of the same
     * names.
     */
    private void getCommunityAddress(int type,String communityId,String building,String unit) {
        Map<String, Object> map = new HashMap<>();
        map.put(Constants.METHOD, "pm.ppt.communityAddress.list");
        map.putAll(Constants.getAllSystemParam());
        map.put("communityId",communityId);
        map.put("building",building);
        map.put("unit",unit);
        // The signature is computed over everything already in the map, so it must be the last
        // entry added; any parameter put after this line would not be covered by it.
        map.put("sign", SecretUtils.sign(map, Constants.SECRET_VALUE));
        ApiServerResponse.getInstence()
                .getCommunityAddress(map, new RetrofitObserverA<ResponseHead<CommunityAdreeModel>>(this) {
                    @Override
                    protected void onSuccess(ResponseHead<CommunityAdreeModel> head) {
                        // All three lists are overwritten from every reply, even though only the
                        // list for type is shown.
                        roomList= head.getData().getRoomList();
                        buildList= head.getData().getBuildList();
                        unitList= head.getData().getUnitList();
                        setMenuData(type);
                        // The sheet exists at this point because setMenuData, called just above,
                        // always creates it.
                        pTypeSheetType.toggle();
                    }
                });
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so any result for request 101 that carries extras is
        // accepted.
        if (requestCode == 101 && data != null) {
            Bundle bundle = data.getExtras();
            if (null != bundle) {
                communityId=bundle.getString("communityId");
                communityName=bundle.getString("communityName");
                // A new community makes earlier building and unit picks meaningless, so the fields
                // are reset and the lower texts are blanked, which forces the user through each
                // level again.
                building=null;
                unit=null;
                communityTv.setText(communityName);
                buildingNumTv.setText("");
                unitCodeTv.setText("");
                addressesNumTv.setText("");
            }
        }
    }
}
