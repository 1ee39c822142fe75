package com.lorsara.util.ezmcloud.model;

import java.util.List;

/**
 * The reply to POST /user/profile/tfa/backup-codes: a new set of backup codes.
 */
public class TfaBackupCodes extends Empty {
    public Integer code = null;
    public List<String> backup_codes = null;
}
