package com.lorsara.telrotra.NwDashboard.switchdetail;

import com.lorsara.util.ezmcloud.model.LinkAggregations;

import java.util.List;

import reflection.TypeTokenBase;

/**
 * Pins the generic type List<LinkAggregations> for list deserialization.
 */
class LinkAggregationListToken extends TypeTokenBase<List<LinkAggregations>> {
    public LinkAggregationListToken() {}
}
