package app.model;

/** The radio band a wireless client is connected on. */
public enum RadioBand {
    Radio24g,
    Radio5g,
    Radio6g
}
