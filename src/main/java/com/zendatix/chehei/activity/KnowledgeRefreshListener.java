/*
 * Reloads the knowledge list on a pull-to-refresh by calling requestKnowledgeList with true.
 */
package com.zendatix.chehei.activity;

import com.zendatix.chehei.ui_elements.pullrefleshview.PullRefreshLayout;

class KnowledgeRefreshListener implements PullRefreshLayout.OnRefreshListener
{
    final KnowledgeOfClassroomActivity activity;

	KnowledgeRefreshListener(KnowledgeOfClassroomActivity activity) {this.activity = activity;}

	@Override
	public void onRefresh()
	{
		activity.requestKnowledgeList(true);
	}
}
