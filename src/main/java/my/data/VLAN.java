/*
 * Holds one VLAN's membership: numbered ports and named trunks, each split into tagged and
 * untagged sets, plus an id, an optional name and a management flag fixed at construction. All
 * four sets are TreeSets, so ports iterate in ascending numeric order and trunk names in
 * alphabetical order. The text getters rely on that order when they fold consecutive ports into
 * ranges. Membership changes go through the add and remove overloads, where an int argument
 * targets a port set and a String argument targets a trunk set.
 */
package my.data;

import java.util.Set;
import java.util.TreeSet;

public class VLAN {
    private final Set<Integer> taggedSet = new TreeSet<>();
    private final Set<Integer> unTaggedSet = new TreeSet<>();
    private final Set<String> trunkTaggedSet = new TreeSet<>();
    private final Set<String> trunkUnTaggedSet = new TreeSet<>();
    private int id;
    private final boolean isManagement;
    private String name;

    /**
     * Copies into this object's own sets, so later adds or removes on either VLAN do not affect
     * the other.
     */
    public VLAN(VLAN vlan) {
        isManagement = vlan.isManagement;
        id = vlan.id;
        name = vlan.name;
        taggedSet.addAll(vlan.taggedSet);
        unTaggedSet.addAll(vlan.unTaggedSet);
        trunkTaggedSet.addAll(vlan.trunkTaggedSet);
        trunkUnTaggedSet.addAll(vlan.trunkUnTaggedSet);
    }

    /**
     * The name stays null until setName is called. The given sets are copied, so duplicates
     * collapse and the caller's sets stay separate; addAll on a null set throws
     * NullPointerException.
     */
    public VLAN(boolean isManagement, int id, Set<Integer> taggedPorts, Set<Integer> unTaggedPorts, Set<String> trunkTaggedPorts, Set<String> trunkUnTaggedPorts) {
        this.isManagement = isManagement;
        this.id = id;
        taggedSet.addAll(taggedPorts);
        unTaggedSet.addAll(unTaggedPorts);
        trunkTaggedSet.addAll(trunkTaggedPorts);
        trunkUnTaggedSet.addAll(trunkUnTaggedPorts);
    }

    // Joins sorted ports into text, collapsing consecutive ports into ranges such as "1-3, 5".
    private String convertListToString(Set<Integer> ports) {
        if (ports.size() <= 0) return "";
        // temp holds the previous port, and 0 marks that no port has been read yet.
        int temp = 0;
        StringBuilder sb = new StringBuilder();
        for (Integer integer : ports) {
            final int value = integer;
            if (temp != 0) {
                // A gap of more than one ends the current run. The text after the last ", " is the
                // run's first port, and "-temp" is added to close the run as a range only if that
                // first port differs from temp. Example {1,2,3,5}: at 5 the tail is "1" and temp
                // is 3, giving "1-3, 5".
                if (value - temp > 1) {
                    String sbtemp = sb.toString();
                    String pre = sbtemp;
                    if (pre.contains(", "))
                        pre = pre.substring(pre.lastIndexOf(", ") + 2);
                    if (!pre.equals(String.valueOf(temp))) {
                        sb.append("-");
                        sb.append(temp);
                    }
                    sb.append(", ");
                    sb.append(value);
                }
            } else {
                sb.append(value);
            }
            temp = value;
        }
        // After the loop the last run is closed the same way. With {4,7} the tail "7" equals temp,
        // so no dash is added and the result is "4, 7".
        String sbtemp = sb.toString();
        String pre = sbtemp;
        if (pre.contains(", "))
            pre = pre.substring(pre.lastIndexOf(", ") + 2);
        if (!pre.equals(String.valueOf(temp))) {
            sb.append("-");
            sb.append(temp);
        }
        return sb.toString();
    }

    public void addTagged(int port) {
        // The int overloads change the port sets and the String overloads change the trunk sets.
        // Adding an existing member or removing an absent one leaves the set unchanged.
        taggedSet.add(port);
    }

    public void addTagged(String trunkTagged) {
        trunkTaggedSet.add(trunkTagged);
    }

    public void addUnTagged(int port) {
        unTaggedSet.add(port);
    }

    public void addUnTagged(String trunkUnTagged) {
        trunkUnTaggedSet.add(trunkUnTagged);
    }

    public boolean checkPortInTaggedSet(int port) {
        return taggedSet.contains(port);
    }

    public boolean checkPortInTrunkTaggedSet(String trunkName) {
        return trunkTaggedSet.contains(trunkName);
    }

    public boolean checkPortInTrunkUntaggedSet(String trunkName) {
        return trunkUnTaggedSet.contains(trunkName);
    }

    public boolean checkPortInUntaggedSet(int port) {
        return unTaggedSet.contains(port);
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTaggedText(boolean isTrunk) {
        // Port ranges come first. Trunk names follow in alphabetical order only when isTrunk is
        // true, each preceded by ", " if text already exists. Example: ports {1,2} with trunk
        // {"T1"} give "1-2, T1" with isTrunk and "1-2" without.
        StringBuilder result = new StringBuilder(convertListToString(taggedSet));
        if (trunkTaggedSet.size() > 0) {

            if (result.toString().isEmpty()) result.setLength(0);
            if (isTrunk) for (String str : trunkTaggedSet) {
                if (result.length() > 0) {
                    result.append(", ");
                }
                result.append(str);
            }
        }
        return result.toString();
    }

    public Set<String> getTaggedWithTrunk() {
        // Ports become strings in a TreeSet, so the order is textual, not numeric: ports {2,10}
        // with trunk "A" give [10, 2, A].
        TreeSet<String> result = new TreeSet<>();
        for (Integer item : taggedSet) {
            result.add(String.valueOf(item));
        }
        result.addAll(trunkTaggedSet);
        return result;
    }

    public Set<Integer> getTaggedWithoutTrunk() {
        // Returns the internal set itself, so changes made through it change this VLAN's tagged
        // ports.
        return taggedSet;
    }

    public Set<String> getTaggedWithoutTrunkString() {
        TreeSet<String> result = new TreeSet<>();
        for (Integer item : taggedSet) {
            result.add(String.valueOf(item));
        }
        return result;
    }

    public Set<String> getTrunkUnTagged() {
        // Returns the internal set itself, so changes made through it change this VLAN's untagged
        // trunks.
        return trunkUnTaggedSet;
    }

    public String getUnTaggedText(boolean isTrunk) {
        // Same layout as getTaggedText, using the untagged port and trunk sets.
        StringBuilder result = new StringBuilder(convertListToString(unTaggedSet));
        if (trunkUnTaggedSet.size() > 0) {

            if (result.toString().isEmpty()) result.setLength(0);
            if (isTrunk) for (String str : trunkUnTaggedSet) {
                if (result.length() > 0) {
                    result.append(", ");
                }
                result.append(str);
            }
        }
        return result.toString();
    }

    public Set<String> getUnTaggedWithTrunk() {
        TreeSet<String> result = new TreeSet<>();
        for (Integer item : unTaggedSet) {
            result.add(String.valueOf(item));
        }
        result.addAll(trunkUnTaggedSet);
        return result;
    }

    public Set<Integer> getUnTaggedWithoutTrunk() {
        // Returns the internal set itself, so changes made through it change this VLAN's untagged
        // ports.
        return unTaggedSet;
    }

    public Set<String> getUnTaggedWithoutTrunkString() {
        TreeSet<String> result = new TreeSet<>();
        for (Integer item : unTaggedSet) {
            result.add(String.valueOf(item));
        }
        return result;
    }

    public boolean isManagement() {
        return isManagement;
    }

    public void removeAll() {
        // Clears all four membership sets; the id, name and management flag remain.
        taggedSet.clear();
        unTaggedSet.clear();
        trunkTaggedSet.clear();
        trunkUnTaggedSet.clear();
    }

    public void removeTagged(int port) {
        taggedSet.remove(port);
    }

    public void removeTagged(String trunkTagged) {
        trunkTaggedSet.remove(trunkTagged);
    }

    public void removeUnTagged(int port) {
        unTaggedSet.remove(port);
    }

    public void removeUnTagged(String trunkUnTagged) {
        trunkUnTaggedSet.remove(trunkUnTagged);
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
