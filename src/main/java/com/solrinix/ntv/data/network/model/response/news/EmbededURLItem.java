package com.solrinix.ntv.data.network.model.response.news;

import java.io.Serializable;

/**
 * One embedded address of a news detail; no screen reads its fields.
 */
public class EmbededURLItem implements Serializable {
}
