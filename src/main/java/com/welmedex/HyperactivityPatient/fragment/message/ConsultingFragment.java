/*
 * Shows the instant-messaging conversation list from the Tencent IM UI kit and opens JumpActivity
 * when a conversation is tapped. initView first sets the conversation layout up with its defaults,
 * then hides both this fragment's title bar and the layout's own. It separately asks the IM
 * conversation manager for a page of conversations, only to decide whether the empty-state view
 * should show. The item click passes the tapped conversation's id and title on as intent extras.
 */
package com.welmedex.HyperactivityPatient.fragment.message;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.activity.JumpActivity;
import com.welmedex.HyperactivityPatient.fragment.BaseFragment;

/**
 * 消息界面 -会话
 */
public class ConsultingFragment extends BaseFragment {
    @BindView(R.id.conversation_layout)
    ConversationLayout mConversationLayout;
    @BindView(R.id.msg_null)
    View noDataView;
    @Override
    protected void initView(View view) {
        // initDefault runs before getTitleBar, so the layout has been set up before its title bar
        // is hidden.
        mConversationLayout.initDefault();
        hideTitleBar();
        mConversationLayout.getTitleBar().setVisibility(View.GONE);
        // Requests from sequence 0 with a count of 100. Only the size of this one page controls
        // the empty view; the rows themselves are drawn by ConversationLayout.
        V2TIMManager.getConversationManager().getConversationList(
                0, 100, new V2TIMValueCallback<V2TIMConversationResult>() {
                    @Override
                    public void onSuccess(V2TIMConversationResult v2TIMConversationResult) {
                        //成功
                        if (v2TIMConversationResult.getConversationList().size() == 0){
                            // An empty first page shows the no-data view. Any conversation hides
                            // it.
                            noDataView.setVisibility(View.VISIBLE);
                        }else {
                            noDataView.setVisibility(View.GONE);
                        }

                    }

                    // On error the empty view keeps whatever visibility the layout gave it.
                    @Override
                    public void onError(int code, String desc) {
                        //失败
                    }
                });

        mConversationLayout.getConversationList().setOnItemClickListener(new ConversationListLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ConversationInfo conversationInfo) {
                Log.i("xbc", "onItemClick: "+position);
                Intent intent = new Intent();
                // JumpActivity receives the conversation id under "targetId" and its title under
                // "title".
                intent.putExtra("targetId",conversationInfo.getId());
                intent.putExtra("title",conversationInfo.getTitle());
                intent.setClass(getActivity(), JumpActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_consulting;
    }

    @Override
    protected void initHttpData() {

    }
}
