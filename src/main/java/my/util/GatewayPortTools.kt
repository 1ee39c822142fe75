/*
 * Returns a new list of port descriptors for a model name, where XG60-FIT in any letter case gets
 * an SFP port ahead of the same four ports that every other name, null included, receives.
 */
package my.util

class GatewayPortTools {
    companion object {
        @JvmStatic
        fun getGatewayPort(modelName: String?): List<GatewayPort> {
            val caps = modelName?.uppercase()
            // Because the name is uppercased first, "xg60-fit" also matches, while a null name
            // stays null and falls to the else branch.
            return if (caps == "XG60-FIT") {
                listOf(
                    GatewayPort("4", "SFP", isSfpArea = true),
                    GatewayPort("WAN1", "WAN1", isWanPort = true),
                    GatewayPort("3", "WAN2", isWanPort = true, isWan2 = true),
                    GatewayPort("2", "P2", isSfpArea = false),
                    GatewayPort("1", "P1", isSfpArea = false),
                )
            } else {
                listOf(
                    GatewayPort("WAN1", "WAN1", isWanPort = true),
                    GatewayPort("3", "WAN2", isWanPort = true, isWan2 = true),
                    GatewayPort("2", "P2"),
                    GatewayPort("1", "P1"),
                )
            }
        }
    }

    /**
     * index can hold "WAN1" alongside numeric strings, and each flag is false unless a caller sets
     * it.
     */
    data class GatewayPort(
        val index: String,
        val name: String,
        val isWanPort: Boolean = false,
        val isWan2: Boolean = false,
        val isSfpArea: Boolean = false
    )
}
