/*
 * Lists the complaint reasons as ComplaintModel items and files a complaint with a message; the
 * filing Single pairs a Boolean with a CreateComplaintRequest.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.data.model.ComplaintModel;
import com.telvovik.ipivi.data.remote.dto.CreateComplaintRequest;

import java.util.List;

/**
 * Complaint source for ads. createComplaint takes the ad id first, then the complaint id.
 */
public interface ComplaintUseCase {
   io.reactivex.Single<List<ComplaintModel>> getComplaints();

   io.reactivex.Single<kotlin.Pair<Boolean, CreateComplaintRequest>> createComplaint(long adId, long complaintId, String message);
}
