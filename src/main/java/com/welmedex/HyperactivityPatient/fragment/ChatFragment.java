/*
 * Shows one chat conversation using the IM UI kit's ChatLayout. onCreateView inflates the layout,
 * and initView then points the chat at a conversation whose id is read from shared preferences. It
 * also gives the chat a fixed display name. The title bar's left button finishes the whole host
 * activity rather than popping this fragment.
 */
package com.welmedex.HyperactivityPatient.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.utils.SPUtils;

public class ChatFragment extends Fragment {
    private View mBaseView;
    private TitleBarLayout mTitleBar;
    private ChatLayout mChatLayout;
    private ChatInfo mChatInfo;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mBaseView = inflater.inflate(R.layout.fragment_chat, container, false);
        // initView reads mBaseView, so it has to run after the inflate above.
        initView();
        return mBaseView;
    }

    private void initView() {
        mChatLayout = mBaseView.findViewById(R.id.chat_layout);
        // Set up before setChatInfo and getTitleBar, so those calls act on an initialised layout.
        mChatLayout.initDefault();
        getActivity().getIntent();
        Log.i("xbc", "initView: " + V2TIMManager.getInstance().getLoginStatus());

        ChatInfo chatInfo = new ChatInfo();
        // The peer id comes from app-wide shared preferences under a fixed key, so it must be
        // saved there before this screen opens.
        chatInfo.setId(SPUtils.getString(getActivity().getApplicationContext(),"customrongkey"));
        chatInfo.setChatName("客服中心");
        mChatLayout.setChatInfo(chatInfo);
        mTitleBar = mChatLayout.getTitleBar();
        mTitleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        // The left icon and listener set here replace the kit's default left button on this
        // screen.
        mTitleBar.setLeftIcon(R.mipmap.backnew0);
        mTitleBar.setRightIcon(0);
    }
}
