/*
 * Holds one program in a program list as Gson maps it from JSON, with Lombok getters and setters.
 * Unlike ProgramDetailModel, it carries a feed ID alongside the feed URL and has no video list.
 */
package com.solrinix.ntv.data.network.model.response.program;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ProgramListItemModel implements Serializable {
  @SerializedName("Title")
  private String title;

  @SerializedName("Description")
  private String description;

  @SerializedName("BigPictureUrl")
  private String bigPictureUrl;

  @SerializedName("SmallPictureUrl")
  private String smallPictureUrl;

  @SerializedName("ProgramFeedId")
  private String programFeedId;

  @SerializedName("ProgramFeedUrl")
  private String programFeedUrl;
}
