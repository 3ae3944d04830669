package unnamed;

/** The kind of a picked entry, stored by ProgressDaoImpl under one name per kind. */
public enum ProgressState {
    IN_PROGRESS,
    COMPLETED
}
