/*
 * Click handler for one knowledge item in the classroom list that opens the item's url in
 * WebViewHaveHeadActivity, started from the adapter's activity.
 */
package com.zendatix.chehei.activity;

import android.content.Intent;
import android.view.View;

import com.zendatix.chehei.models.KnowledgeBean;
import com.zendatix.chehei.util.StringUtils;

class KnowledgeLinkClickListener implements View.OnClickListener {
    final KnowledgeOfClassroomActivity.KnowledgeAdapter parent;
    final KnowledgeBean knowledge;

    KnowledgeLinkClickListener(KnowledgeOfClassroomActivity.KnowledgeAdapter asynctaskloadimage, KnowledgeBean mi) {
        this.parent = asynctaskloadimage;
        this.knowledge = mi;
    }

    @Override
    public void onClick(View v) {
        // Items with an empty url are ignored without feedback; the url travels in the Intent
        // under the extra key linkUrl.
        if (!StringUtils.isEmpty(knowledge.url)) {
            Intent intent = new Intent(parent.activity, WebViewHaveHeadActivity.class);
            intent.putExtra("linkUrl", knowledge.url);
            parent.activity.startActivity(intent);
        }
    }
}
