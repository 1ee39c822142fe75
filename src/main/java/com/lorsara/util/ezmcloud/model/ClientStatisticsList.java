package com.lorsara.util.ezmcloud.model;

import java.util.List;

/**
 * A list of clients with their statistics.
 */
public class ClientStatisticsList extends Empty {
    public List<ClientStatistics> clients = null;
}
