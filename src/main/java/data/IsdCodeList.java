package data;

import java.util.List;

/**
 * The root of isdcodes.json: {"codes":[...]}.
 */
public class IsdCodeList {
    public List<IsdCode> codes;
}
