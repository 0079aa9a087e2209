package com.zendatix.chehei.request;

import com.zendatix.chehei.models.requestModels.BaseRequestModel;

/**
 * Pages through the driving-knowledge articles (data.knowledgeClassrooms).
 * URL: none in the code; a path beside the activities' on server.example.
 */
public class KnowledgeClassroomRequest extends ApiRequest {
    public KnowledgeClassroomRequest(BaseRequestModel model) {
        super(model);
        setUrl("https://server.example/pjms/user/v3_1/active/getKnowledgeClassroom");
    }

    /**
     * Notifies after super.onSuccess so the base handling of the article page runs first. Failure
     * notifies the same way.
     */
    @Override
    public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        notifyCallback();
    }

    /**
     * A failed page request still notifies, so the caller is told the request ended.
     */
    @Override
    public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody, Throwable error) {
        super.onFailure(statusCode, headers, responseBody, error);
        notifyCallback();
    }
}
