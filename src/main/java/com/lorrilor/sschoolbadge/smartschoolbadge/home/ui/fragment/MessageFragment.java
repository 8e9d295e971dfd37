package com.lorrilor.sschoolbadge.smartschoolbadge.home.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valrerel.common.activity.view.BaseTitleBar;
import com.valrerel.common.event.EventAction;
import com.valrerel.common.mvp.PresenterImpl;
import com.valrerel.common.utils.StatusBarUtil;
import com.lorrilor.sschoolbadge.smartschoolbadge.R;
import com.lorrilor.sschoolbadge.smartschoolbadge.app.BKMVPFragment;
import com.lorrilor.sschoolbadge.smartschoolbadge.common.action.Action;
import com.lorrilor.sschoolbadge.smartschoolbadge.common.model.DeviceHelper;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.bean.MdlGetDevice;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.bean.MdlMessageMenu;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.ui.HomeActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.ui.adapter.MessageListAdapter;
import com.lorrilor.sschoolbadge.smartschoolbadge.message.model.bean.SystemInfoEvent;
import com.lorrilor.sschoolbadge.smartschoolbadge.message.ui.DynamicInfoActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.message.ui.SchoolListActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.message.ui.SystemInfoActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.storage.SharedPreferencesManager;
import com.lorrilor.sschoolbadge.smartschoolbadge.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageFragment extends BKMVPFragment {

    @BindView(R.id.btb_title_bar)
    BaseTitleBar btbTitleBar;
    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;
    @BindView(R.id.rv_message)
    RecyclerView rvMessage;

    Unbinder unbinder;

    public static MessageFragment newInstance() {
        return new MessageFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public PresenterImpl initPresenter(Context context) {
        return null;
    }

    private MessageListAdapter adapter;
    List<MdlMessageMenu> mList;

    @Override
    protected void initView(View view) {
        super.initView(view);
        fakeStatusBar.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(getContext());
        btbTitleBar.hiddenLeftImage();
        rvMessage.setLayoutManager(new LinearLayoutManager(getActivity()));
        mList = new ArrayList<>();
        adapter = new MessageListAdapter(R.layout.item_message, mList, getActivity());
        rvMessage.setAdapter(adapter);

        registerEventBus();

    }

    @Override
    public void onMessageEvent(EventAction event) {
        super.onMessageEvent(event);
        if (event == Action.ACTION_REFRESH_DEVICEMDOEL) {
            mList.clear();

            List<MdlGetDevice> mdlGetDevices = DeviceHelper.instance().getDevices();
            if (mdlGetDevices != null && mdlGetDevices.size() > 0) {
                for (int i = 0; i < mdlGetDevices.size(); i++) {
                    boolean hasSystemMsg = SharedPreferencesManager.getBoolean("hmsgsystem"+mdlGetDevices.get(i).getDid());
                    boolean hasSchoolMsg = SharedPreferencesManager.getBoolean("hmsgschool"+mdlGetDevices.get(i).getDid());
                    boolean hasDynamicMsg = SharedPreferencesManager.getBoolean("hmsgdynamic"+mdlGetDevices.get(i).getDid());
                    String msgSystem = SharedPreferencesManager.getString("msgsystem"+mdlGetDevices.get(i).getDid());
                    String msgSchool = SharedPreferencesManager.getString("msgschool"+mdlGetDevices.get(i).getDid());
                    String msgDynamic = SharedPreferencesManager.getString("msgdynamic"+mdlGetDevices.get(i).getDid());
                    String schoolName;
                    String className;
                    if(mdlGetDevices.get(i).getSchoolName()==null){
                        schoolName="";
                    }else{
                        schoolName=mdlGetDevices.get(i).getSchoolName();
                    }
                    if (TextUtils.isEmpty(mdlGetDevices.get(i).getFclassName())) {
                        className = "";
                    } else {
                        className = mdlGetDevices.get(i).getFclassName();
                    }
                    if (!TextUtils.isEmpty(mdlGetDevices.get(i).getClassName())) {
                        className = className + mdlGetDevices.get(i).getClassName();
                    }

                    mList.add(new MdlMessageMenu(R.drawable.message_system,
                            mdlGetDevices.get(i).getStudentName() + "的系统消息",
                            "设置家人离开或到达时提醒您 ", "",
                            hasSystemMsg,mdlGetDevices.get(i).getDid(), schoolName, msgSystem==null?"":msgSystem,
                            mdlGetDevices.get(i).getStudentId() + "", className));
                    mList.add(new MdlMessageMenu(R.drawable.message_school,
                            mdlGetDevices.get(i).getStudentName() + "的学校消息",
                            "暂时没有学校消息", "",
                            hasSchoolMsg,mdlGetDevices.get(i).getDid(), schoolName, msgSchool==null?"":msgSchool,
                            mdlGetDevices.get(i).getStudentId() + "", className));
                    mList.add(new MdlMessageMenu(R.drawable.message_personal,
                            mdlGetDevices.get(i).getStudentName() + "的动态消息",
                            "暂时没有动态消息", "",
                            hasDynamicMsg,mdlGetDevices.get(i).getDid(),  mdlGetDevices.get(i).getStudentHeadimg(), schoolName, msgDynamic==null?"":msgDynamic,
                            mdlGetDevices.get(i).getStudentId() + "", className));
                }
                setNewMsgState();
            }

            adapter.notifyDataSetChanged();

        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        if (adapter == null) {
            return;
        }

        //点击进去
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                int type = 0;//分别是系统消息，学校消息，动态消息： 0,1,2
                if (mList.get(position).isHasNewMsg()) {
                    if (position % 3 == 0) {
                        type = 0;
                    } else if (position % 3 == 1) {
                        type = 1;
                    } else {
                        type = 2;

                    }
                    if(type!=1){
                        mList.get(position).setHasNewMsg(false);
                        View infoPoint = view.findViewById(R.id.v_info_point);
                        infoPoint.setVisibility(View.GONE);
                    }

                }
                String did = mList.get(position).getDid();
                Bundle bundle = new Bundle();
                bundle.putString("did",did );
                bundle.putString("studentId",mList.get(position).getStudentId());
                bundle.putString("schoolName", mList.get(position).getSchoolName());
                bundle.putString("className", mList.get(position).getClassName());
                bundle.putInt("position",position);
                if (position % 3 == 0) {
                    SharedPreferencesManager.putBoolean("hmsgsystem"+did,false);
                    openActivity(SystemInfoActivity.class, bundle);

                } else if (position % 3 == 1) {
                    openActivity(SchoolListActivity.class, bundle);
                } else {
                    SharedPreferencesManager.putBoolean("hmsgdynamic"+did,false);
                    openActivity(DynamicInfoActivity.class, bundle);
                }
                setNewMsgState();
            }
        });

    }

    /**
     * 当前家长下是否有未读消息，修改主页上方菜单上消息的小红点的显示
     */
    private void setNewMsgState() {
        boolean noNewMsg = true;
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isHasNewMsg()) {
                noNewMsg = false;
                break;
            }
        }
        if (noNewMsg) {
            ((HomeActivity) getActivity()).clearMsg();
        } else {
            ((HomeActivity) getActivity()).showMsg();
        }
    }

    /**
     * 消息接收，按类型更新系统消息，学校消息，动态消息
     * type: 1:系统消息
     *       2,5:学校消息
     *       3:动态消息
     *       7:消息已读，清除状态
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SystemInfoEvent event) {
        Log.e("[MyReceiver]==onM", event.toString());
        if (!TextUtils.equals(event.getType(), "7")) {

            MdlGetDevice mdlGetDevice = null ;
            int positon = 0;
            List<MdlGetDevice> mdlGetDevices = DeviceHelper.instance().getDevices();
            for (int i = 0; i <mdlGetDevices.size() ; i++) {
                if (TextUtils.equals(event.getDid(), mdlGetDevices.get(i).getDid())) {
                    mdlGetDevice = mdlGetDevices.get(i);
                    positon = i;
                    break;
                }
            }
            if (mdlGetDevice == null) {
                return;
            }
            String msg = event.getContent();
            String mChild_type=event.getChildType();

            String did=mdlGetDevice.getDid();
            String mTime=TimeUtils.NowTime();
            if (TextUtils.equals(event.getType(), "1")) {
                mList.get(positon * 3).setHasNewMsg(true);
                mList.get(positon * 3).setMsg(msg);
                SharedPreferencesManager.putString("msgsystem"+did,msg);
            } else if (TextUtils.equals(event.getType(), "2")) {
                mList.get(positon * 3 + 1).setHasNewMsg(true);
                mList.get(positon * 3 + 1).setMsg(msg);
                SharedPreferencesManager.putString("msgschool"+did,msg);
                if(TextUtils.equals(mChild_type, "1")){
                    SharedPreferencesManager.putString("smsghk"+did,msg);
                    SharedPreferencesManager.putString("smsghktime",mTime);
                }
                else if(TextUtils.equals(mChild_type, "2")){
                    SharedPreferencesManager.putString("smsg_grade"+did,msg);
                    SharedPreferencesManager.putString("smsg_gradetime",mTime);
                }
                else if(TextUtils.equals(mChild_type, "3")){
                    SharedPreferencesManager.putString("smsgschedule"+did,msg);
                    SharedPreferencesManager.putString("smsgscheduletime",mTime);
                }
                else if(TextUtils.equals(mChild_type, "4")){
                    SharedPreferencesManager.putString("smsgnotice"+did,msg);
                    SharedPreferencesManager.putString("smsgnoticetime",mTime);
                }
            } else if (TextUtils.equals(event.getType(), "3")) {
                mList.get(positon * 3 + 2).setHasNewMsg(true);
                mList.get(positon * 3 + 2).setMsg(msg);
                SharedPreferencesManager.putString("msgdynamic"+mdlGetDevice.getDid(),msg);
            }
            else if (TextUtils.equals(event.getType(), "5")) {
                mList.get(positon * 3 + 1).setHasNewMsg(true);
                mList.get(positon * 3 + 1).setMsg(msg);
                SharedPreferencesManager.putString("msgschool"+did,msg);
                if(TextUtils.equals(mChild_type, "1")){
                    SharedPreferencesManager.putString("smsghk"+did,msg);
                    SharedPreferencesManager.putString("smsghktime",mTime);
                }
                else if(TextUtils.equals(mChild_type, "2")){
                    SharedPreferencesManager.putString("smsg_grade"+did,msg);
                    SharedPreferencesManager.putString("smsg_gradetime",mTime);
                }
                else if(TextUtils.equals(mChild_type, "3")){
                    SharedPreferencesManager.putString("smsgschedule"+did,msg);
                    SharedPreferencesManager.putString("smsgscheduletime",mTime);
                }
                else if(TextUtils.equals(mChild_type, "4")){
                    SharedPreferencesManager.putString("smsgnotice"+did,msg);
                    SharedPreferencesManager.putString("smsgnoticetime",mTime);
                }
            }

            ((HomeActivity) getActivity()).showMsg();
            adapter.notifyDataSetChanged();
        }else {  //7代表消息获取过了，清除状态
            int position=event.getPosition();
            mList.get(position).setHasNewMsg(false);
            adapter.notifyDataSetChanged();
            setNewMsgState();
        }
    }

    @Override
    protected void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }
}
