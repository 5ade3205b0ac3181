/*
 * Extracts consent purposes from a text response body. parseResponse finds the first "gdprdata = [
 * ... ]" array of 0/1 digits, and getAllowedPurposes walks those digits in order, collecting the
 * 1-based position of each 1 into a TcfPurposes. A null body, or a body with no such array, raises
 * an exception rather than giving an empty result.
 */
package com.gemius.sdk.internal.communication.api;

import com.gemius.sdk.internal.log.SDKLog;
import com.gemius.sdk.usertracking.tcf.TcfPurposes;

import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DecodeTcStringResponseParser {

    private static final String TAG = "DecodeTcStringResponseP";

    /**
     * Needs at least one element, each a single 0 or 1 with no trailing comma, so "gdprdata=[]"
     * and "gdprdata=[0,1,]" find no match.
     */
    private final Pattern gdprDataPattern;
    private final Pattern zeroOrOnePattern;

    public DecodeTcStringResponseParser() {
        // "gdprdata = [
        //      0,
        //      1,
        //      0,
        //      1,
        //      0,
        //      0,
        //	0
        //  ];"
        gdprDataPattern = Pattern.compile("gdprdata\\s*=\\s*\\[\\s*(?:[01]\\s*,\\s*)*[01]\\s*]");
        // "0" or "1"
        zeroOrOnePattern = Pattern.compile("[01]");
    }

    /**
     * The input is the whole matched text, but "gdprdata" holds no 0 or 1, so only array elements
     * are found; "gdprdata = [0,1,0,1]" gives {2, 4}.
     */
    private TcfPurposes getAllowedPurposes(String data) {
        Matcher matcher = zeroOrOnePattern.matcher(data);
        int index = 0;
        Set<Integer> purposes = new HashSet<>();
        while (matcher.find()) {
            if ("1".equals(matcher.group())) {
                purposes.add(index + 1);
            }

            // Advances for zeros too, so each position stays tied to its array slot.
            index += 1;
        }

        return new TcfPurposes(purposes);
    }

    public TcfPurposes parseResponse(String body) {
        if (body == null) {
            throw new NullPointerException("Response body is null");
        }

        Matcher matcher = gdprDataPattern.matcher(body);
        // Only the first matching array in the body is used.
        if (matcher.find()) {
            String group = matcher.group();
            if (group != null) {
                SDKLog.d(TAG, "Found GDPR data: " + group);

                return getAllowedPurposes(group);
            }
            throw new RuntimeException("GDPR data is null");
        }

        throw new RuntimeException("GDPR data not found in response body: " + body);
    }

}
