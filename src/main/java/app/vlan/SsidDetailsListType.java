package app.vlan;

import com.lorsara.util.ezmcloud.model.SsidDetails;

import java.util.List;

import app.reflect.TypeTokenBase;

/**
 * Type token for a List of SsidDetails, so the element type is kept despite generic erasure.
 */
public final class SsidDetailsListType extends TypeTokenBase<List<? extends SsidDetails>> {
}
