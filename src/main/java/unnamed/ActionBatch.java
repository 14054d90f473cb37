package unnamed;

import java.util.ArrayList;

/** The actions cached in one slot of the action log. */
public class ActionBatch extends ArrayList<ActionRecord> {
}
