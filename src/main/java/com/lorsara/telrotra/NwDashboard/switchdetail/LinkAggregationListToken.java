/*
 * Captures the generic type List<LinkAggregations> for Gson, since a plain class literal would
 * lose the element type to erasure.
 */
package com.lorsara.telrotra.NwDashboard.switchdetail;

import com.lorsara.util.ezmcloud.model.LinkAggregations;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class LinkAggregationListToken extends TypeToken<List<LinkAggregations>> {
    public LinkAggregationListToken() {}
}
