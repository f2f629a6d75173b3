/*
 * Shows one notice, loaded by id from the server: its title, creation time, view count, text and
 * at most one image. initEventAndData reads the id passed by CommunityNoticeActivity, sets up the
 * top bar and sends a signed pm.ppt.propertyNotice.queryPropertyNoticeInfo request. onSuccess
 * writes the result straight into the bound views.
 */
package com.privaria.hshlife.ui.community;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.privaria.hshlife.R;
import com.privaria.hshlife.base.Constants;
import com.privaria.hshlife.base.CtrlActivity;
import com.privaria.hshlife.entity.NoticeModel;
import com.privaria.hshlife.retrofit2.ApiServerResponse;
import com.privaria.hshlife.retrofit2.ResponseHead;
import com.privaria.hshlife.retrofit2.RetrofitObserverA;
import com.privaria.hshlife.retrofit2.SecretUtils;
import com.sdwfqin.imageloader.ImageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

//社区公告详情
public class CommunityNoticeDetailActivity extends CtrlActivity {
    @BindView(R.id.noticeTitle)
    TextView noticeTitle;
    @BindView(R.id.noticeTime)
    TextView noticeTime;
    @BindView(R.id.noticeNum)
    TextView noticeNum;
    @BindView(R.id.node_image)
    ImageView nodeImage;
    @BindView(R.id.node_content)
    TextView nodeContent;
    private String propertyNoticeId;

    @Override
    protected int getLayout() {
        return R.layout.community_notice_detail;
    }

    @Override
    protected void initEventAndData() {
        // getExtras() is dereferenced directly, so this screen expects to be started with a bundle
        // that holds the id.
        propertyNoticeId = getIntent().getExtras().getString("propertyNoticeId");
        mTopBar.addLeftBackImageButton().setOnClickListener((v -> {
            finish();
        }));
        mTopBar.setTitle("社区公告");
        initData();

    }

    private void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put(Constants.METHOD, "pm.ppt.propertyNotice.queryPropertyNoticeInfo");
        map.putAll(Constants.getAllSystemParam());
        map.put("propertyNoticeId", propertyNoticeId);
        map.put("sign", SecretUtils.sign(map, Constants.SECRET_VALUE));
        showProgress();
        // Only onSuccess is overridden here, so unlike the list screens this request never calls
        // loadFail.
        ApiServerResponse.getInstence().getPropertyNoticeList(map, new RetrofitObserverA<ResponseHead<NoticeModel>>(this) {
            @Override
            protected void onSuccess(ResponseHead<NoticeModel> baseHead) {
                NoticeModel.PropertyNoticeInfoBean propertyNoticeInfo = baseHead.getData().getPropertyNoticeInfo();
                List<NoticeModel.PropertyNoticeImageBean> imageList = baseHead.getData().getPropertyNoticeImage();
                noticeTitle.setText(propertyNoticeInfo.getNoticeTitle());
                noticeTime.setText(propertyNoticeInfo.getCreateTimeStr());
                // The count is shown after a fixed label, so a num of 42 gives "浏览量：42".
                noticeNum.setText("浏览量：" + propertyNoticeInfo.getNum());
                nodeContent.setText(propertyNoticeInfo.getContent());
                // Only the first image's original URL is loaded; a null or empty list leaves
                // nodeImage as the layout set it.
                if (imageList != null && imageList.size() > 0) {
                    ImageLoader.init(nodeImage).load(imageList.get(0).getOriginalImg(), R.drawable.ic_1_5);
                }
            }
        });

    }
}
