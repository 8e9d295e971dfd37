/*
 * Submits feedback text for a user through UserInfoService, passing the call and the caller's
 * listener to the inherited send.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.me.model;

import com.lorrilor.sschoolbadge.smartschoolbadge.common.model.RequestModel;
import com.valrerel.common.http.ResponseListener;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.model.request.UserInfoService;

/**
 * 意见反馈
 */
public class FeedbackModel extends RequestModel {

    public void submitFeedback(String content, String userId, ResponseListener<String> listener) {
        // The body holds two pairs, content and userId.
        send(createRetorfitService(UserInfoService.class).submitFeedback(
                body("content", content, "userId", userId)), listener);
    }
}
