/*
 * Rewrites the ad tag URL of each AdsRequest so that extra key-value pairs end up inside its
 * cust_params query parameter. AdTagUrlBuilder.parseTagUrl cuts any existing cust_params out of
 * the URL and hands its decoded value to CustParams. addParams appends the new pairs to that
 * decoded string, and buildUrl re-attaches it as one encoded cust_params parameter at the end of
 * the query. The static forwarding methods only call the matching instance methods.
 */
package ads.ima;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.ads.interactivemedia.v3.api.AdsRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AdTagParamsUtil {
    /**
     * Log tag used when cust_params cannot be decoded.
     */
    public static final String TAG = "b";
    /**
     * Matches an optional leading ampersand plus cust_params= and captures the value up to the
     * next ampersand or the end of the URL; group 1 is the raw, still-encoded value.
     */
    public static final Pattern CUST_PARAMS_PATTERN = Pattern.compile("&?cust_params=([^&]*)");

    public static Pattern getCustParamsPattern() {
        return CUST_PARAMS_PATTERN;
    }

    public static String getTag() {
        return TAG;
    }

    public void appendCustomParams(@NonNull List<AdsRequest> adsRequestList, @NonNull Map<String, String> params) {
        // With an empty map every URL is left untouched; otherwise each request's URL is rebuilt,
        // which also moves any existing cust_params to the end of the query.
        if (!params.isEmpty()) {
            Iterator<AdsRequest> it = adsRequestList.iterator();
            while (it.hasNext()) {
                AdsRequest adsRequest = it.next();
                AdTagParamsUtil.AdTagUrlBuilder adTagUrlBuilder = AdTagParamsUtil.AdTagUrlBuilder.fromTagUrl(adsRequest.getAdTagUrl());
                AdTagParamsUtil.AdTagUrlBuilder.addParams(adTagUrlBuilder, params);
                adsRequest.setAdTagUrl(AdTagParamsUtil.AdTagUrlBuilder.buildUrl(adTagUrlBuilder));
            }
        }
    }

    public static class CustParams {

        /**
         * Decoded cust_params content; never null after construction, and new pairs are appended
         * to it unencoded.
         */
        public String query;

        public static void appendParams(CustParams custParams, Map<String, String> params) {
            custParams.appendParams(params);
        }

        public static String getQuery(CustParams custParams) {
            return custParams.query;
        }

        public CustParams(@NonNull String encodedQuery) {
            try {
                // Decoding undoes the encoding that buildUrl applies, so old and new pairs share
                // one plain string, e.g. a%3D1 becomes a=1.
                this.query = URLDecoder.decode(encodedQuery, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                Log.w(AdTagParamsUtil.getTag(), "Error decoding cust_params from ad tag url", e);
                // On failure the old content is dropped, and only newly appended pairs survive.
                this.query = "";
            }
        }

        public final void appendParams(@NonNull Map<String, String> params) {
            if (!params.isEmpty()) {
                String separator = "";
                // The ampersand is only needed between old and new pairs: query a=1 plus {b=2}
                // gives a=1&b=2, while an empty query gives just b=2.
                if (!TextUtils.isEmpty(this.query)) {
                    separator = separator + "&";
                }
                this.query += separator + toQueryString(params);
            }
        }

        /**
         * Keys and values go in unescaped and in the map's iteration order; the whole string is
         * encoded once later by Uri.Builder, so an & or = inside a value reads as a separator
         * after decoding.
         */
        public final String toQueryString(@NonNull Map<String, String> params) {
            StringBuilder stringBuilder = new StringBuilder();
            Iterator<Map.Entry<String, String>> it = params.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> next = it.next();
                stringBuilder.append(next.getKey());
                stringBuilder.append("=");
                stringBuilder.append(next.getValue());
                // The separator is added only between pairs, so {a=1, b=2} yields a=1&b=2 with no
                // trailing ampersand.
                if (it.hasNext()) {
                    stringBuilder.append("&");
                }
            }
            return stringBuilder.toString();
        }
    }

    public static class AdTagUrlBuilder {
        /**
         * Holds the URL with cust_params already removed.
         */
        public final Uri.Builder builder;
        public final CustParams custParams;

        public AdTagUrlBuilder(Uri.Builder toBuilder, CustParams custParams) {
            this.builder = toBuilder;
            this.custParams = custParams;
        }

        public static AdTagUrlBuilder fromTagUrl(String url) {
            return parseTagUrl(url);
        }

        public static void addParams(AdTagUrlBuilder adTagUrlBuilder, Map<String, String> params) {
            adTagUrlBuilder.addParams(params);
        }

        public static String buildUrl(AdTagUrlBuilder adTagUrlBuilder) {
            return adTagUrlBuilder.buildUrl();
        }

        // Strips an existing cust_params parameter from the url and keeps its value
        public static AdTagUrlBuilder parseTagUrl(@NonNull String url) {
            String custParams = "";
            Matcher matcher = AdTagParamsUtil.getCustParamsPattern().matcher(url);
            if (matcher.find()) {
                // Only the first match is found, but String.replace removes every literal copy of
                // it. If cust_params came first, ?cust_params=x&y=1 becomes ?&y=1 and the second
                // replace turns that into ?y=1; in the middle, ?a=1&cust_params=x&b=2 just loses
                // &cust_params=x.
                url = url.replace(matcher.group(), custParams).replace("?&", "?");
                String group = matcher.group(1);
                if (group != null) {
                    custParams = group;
                }
            }
            // With no cust_params in the URL, the builder starts from an empty query.
            return new AdTagUrlBuilder(Uri.parse(url).buildUpon(), new CustParams(custParams));
        }

        public final void addParams(@NonNull Map<String, String> params) {
            CustParams.appendParams(this.custParams, params);
        }

        @NonNull
        public final String buildUrl() {
            // appendQueryParameter encodes the decoded string and adds it as the last parameter;
            // each call adds another cust_params, so buildUrl is called once per builder.
            this.builder.appendQueryParameter("cust_params", CustParams.getQuery(this.custParams));
            return this.builder.toString();
        }
    }

}
