/*
 * Holds one program's details as Gson parses them from a "ProgramDetail" object: title,
 * description, two picture URLs, a feed URL and the program's videos as ProgramVideoModel entries.
 * Lombok generates the getters and setters.
 */
package com.solrinix.ntv.data.network.model.response.program;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ProgramDetailModel implements Serializable {
  @SerializedName("Title")
  private String title;

  @SerializedName("Description")
  private String description;

  @SerializedName("BigPictureUrl")
  private String bigPictureUrl;

  @SerializedName("SmallPictureUrl")
  private String smallPictureUrl;

  @SerializedName("ProgramFeedUrl")
  private String programFeedUrl;

  @SerializedName("ProgramVideos")
  private List<ProgramVideoModel> programVideos = null;
}
