package beldetia.marvin.io.formats.skc.utils;

import beldetia.struc.MolAtom;

import java.util.Hashtable;
import java.util.Map;

/**
 * Value object manager for general purpose.
 */
public class ObjectManager {

    /** MolAtom to superatom SgroupInfo Hashtable. */
    private Hashtable atomSupSgroupMap = new Hashtable();

    /** KeyValueMaps Hashtable. */
    private Hashtable keyValueMaps = new Hashtable();

    /**
     * Add new value to the keyValueMaps, creating the inner map if not exist.
     *
     * @param firstKey   Key for keyValueMaps.
     * @param secondKey  Key for keyValue map, too.
     * @param beanObject To save.
     */
    public void addKeyAndValue(Object firstKey, String secondKey,
                               Object beanObject) {
        // Any null argument makes the call do nothing. A repeated second key overwrites the
        // earlier value.
        if (firstKey != null && secondKey != null && beanObject != null) {
            if (this.keyValueMaps.containsKey(firstKey)) {
                ((Map) keyValueMaps.get(firstKey)).put(secondKey, beanObject);
            } else {
                // The inner map is created on first use and is kept even after all its values are
                // removed.
                Map keyValue = new Hashtable();
                keyValue.put(secondKey, beanObject);
                this.keyValueMaps.put(firstKey, keyValue);
            }
        }
    }

    /**
     * Get metadata by a keypair.
     *
     * @param firstKey KEy1.
     * @param secondKey Key2.
     * @return Object value or null.
     */
    public Object getValueByKey(Object firstKey, String secondKey) {
        Object toReturn = null;
        // Null keys return null instead of throwing, and so does an unknown key pair.
        if (firstKey != null && secondKey != null) {
            if (this.keyValueMaps.containsKey(firstKey)) {
                Map keyValue = (Map) keyValueMaps.get(firstKey);
                if (keyValue.containsKey(secondKey)) {
                    toReturn = keyValue.get(secondKey);
                }
            }
        }
        return toReturn;
    }

    /**
     * Remove item from the map.
     *
     * @param firstKey  Order key to map.
     * @param secondKey Map key to value item.
     */
    public void removeValueByOutsideKeyAndInsideKey(Object firstKey,
                                                    Object secondKey) {
        // Removes only the inner entry; the outer map keeps the first key even when its inner map
        // is empty.
        if (firstKey != null && secondKey != null
                && this.keyValueMaps.containsKey(firstKey)) {
            ((Map) keyValueMaps.get(firstKey)).remove(secondKey);
        }
    }

    /**
     * Creating realtion between a new SgroupInfo and a MolAtom.
     * @param molAtom The MolAtom.
     * @param sgroupInfo The SgroyupInfo
     */
    public void createRelationOfMolAtomAndSupSgroup(MolAtom molAtom,
                                                    SgroupInfo sgroupInfo) {
        if (molAtom != null && sgroupInfo != null) {

            // One SgroupInfo per atom; a later call for the same atom replaces the earlier
            // relation.
            this.atomSupSgroupMap.put(molAtom, sgroupInfo);
        }
    }

    /**
     * Get SgroupInfo (superatom) by a MolAtom.
     *
     * @param molAtom The MolAtom.
     * @return SgroupInfo or null.
     */
    public SgroupInfo getSupSgroupByMolAtom(MolAtom molAtom) {
        SgroupInfo toReturn = null;
        // A null atom or an atom with no relation returns null.
        if(molAtom != null && this.atomSupSgroupMap.containsKey(molAtom)) {
            toReturn = ((SgroupInfo) atomSupSgroupMap.get(molAtom));
        }
        return toReturn;
    }
}
