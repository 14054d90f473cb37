package unnamed;

import java.util.ArrayList;

/** The cached action batches waiting for upload. */
public class ActionBatchList extends ArrayList<ActionBatch> {
}
