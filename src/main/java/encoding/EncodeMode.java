package encoding;

/**
 * The encoding modes.
 */
public enum EncodeMode
{
    AUTO,
    TEXT,
    BYTE,
    NUMERIC
}
