/*
 * Pairs an email address with a role, both given to the constructor.
 */
package com.lorsara.util.ezmcloud.model;

public class OrgMembership {
    public String email;
    public String role;

    public OrgMembership(String _email, String _role){
        this.email = _email;
        this.role = _role;
    }
}
