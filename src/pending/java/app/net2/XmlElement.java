/*
 * XML element tree that can be rendered as text and carried inside Android Bundles. toBundle
 * writes name, namespace, text, an attributes sub-bundle and, when present, a children array of
 * nested bundles. fromBundle reads that same layout back recursively, so the two must agree on
 * keys. toXml escapes attribute values but emits text as stored, which is why setText escapes on
 * input and getDecodedText unescapes.
 */
package app.net2;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class XmlElement implements PacketExtension {
   public static Parcelable[] listToParcelables(List<XmlElement> elements) {
      // A null list throws here, unlike toParcelables, which returns null for a null array.
      XmlElement[] array = new XmlElement[elements.size()];
      return toParcelables(elements.toArray(array));
   }

   public static Parcelable[] toParcelables(XmlElement[] elements) {
      Parcelable[] result = null;
      if (elements != null) {
         result = new Parcelable[elements.length];

         for(int i = 0; i < elements.length; ++i) {
            // Each element becomes a Bundle via toParcelable; a null element would throw.
            result[i] = elements[i].toParcelable();
         }
      }

      return result;
   }

   public static XmlElement fromBundle(Bundle bundle) {
      String name = bundle.getString("ext_ele_name");
      String ns = bundle.getString("ext_ns");
      String text = bundle.getString("ext_text");
      Bundle bundleAttributes = bundle.getBundle("attributes");
      // The attributes bundle is read without a null check, so the input must follow toBundle's
      // layout, which always writes one.
      Set<String> attributesKeys = bundleAttributes.keySet();
      String attributeKeys[] = new String[attributesKeys.size()];
      String[] attributeValues = new String[attributesKeys.size()];
      int i = 0;

      // Keys and values are filled in the same pass, so indices in the two arrays stay paired.
      // Attribute order follows the Bundle's key set, not the order in which attributes were
      // written.
      for(Iterator<String> iterator = attributesKeys.iterator(); iterator.hasNext(); ++i) {
         attributeKeys[i] = iterator.next();
         attributeValues[i] = bundleAttributes.getString(attributeKeys[i]);
      }

      List<XmlElement> children = null;
      if (bundle.containsKey("children")) {
         Parcelable[] pChildren = bundle.getParcelableArray("children");
         children = new ArrayList<>(pChildren.length);
         Parcelable[] childArray = pChildren;
         int length = pChildren.length;

         for(int index = 0; index < length; ++index) {
            Parcelable pChild = childArray[index];
            // Each child is cast to Bundle, matching how toBundle stores children.
            XmlElement child = fromBundle((Bundle)pChild);
            children.add(child);
         }
      }

      return new XmlElement(name, ns, attributeKeys, attributeValues, text, children);
   }

   /**
    * This form leaves text and children null, so toXml emits a self-closing tag until setText or
    * addChild adds content.
    */
   public XmlElement(String eleName, String ns, String[] attrNames, String[] attrValues) {
      this.name = eleName;
      this.namespace = ns;
      this.attributeNames = attrNames;
      this.attributeValues = attrValues;
   }

   public XmlElement(String eleName, String ns, String[] attrNames, String[] attrValues, String text, List<XmlElement> children) {
      this.name = eleName;
      this.namespace = ns;
      this.attributeNames = attrNames;
      this.attributeValues = attrValues;
      this.text = text;
      this.children = children;
   }

   public String getName() {
      return this.name;
   }

   public String getNamespace() {
      return this.namespace;
   }

   public Bundle toBundle() {
      Bundle bundle = new Bundle();
      bundle.putString("ext_ele_name", this.name);
      bundle.putString("ext_ns", this.namespace);
      bundle.putString("ext_text", this.text);
      Bundle bundleAttributes = new Bundle();
      if (this.attributeNames != null && this.attributeNames.length > 0) {
         for(int i = 0; i < this.attributeNames.length; ++i) {
            // Values are paired by index, so attributeValues must be at least as long as
            // attributeNames. A repeated name keeps its last value.
            bundleAttributes.putString(this.attributeNames[i], this.attributeValues[i]);
         }
      }

      bundle.putBundle("attributes", bundleAttributes);
      // With no children the key is omitted, and fromBundle then yields null children.
      if (this.children != null && this.children.size() > 0) {
         bundle.putParcelableArray("children", listToParcelables(this.children));
      }

      return bundle;
   }

   public String getDecodedText() {
      // Null or empty text is returned unchanged.
      return TextUtils.isEmpty(this.text) ? this.text : StringUtils.unescapeXml(this.text);
   }

   public Parcelable toParcelable() {
      return this.toBundle();
   }

   public String getAttributeValue(String attrName) {
      if (attrName == null) {
         throw new IllegalArgumentException();
      } else {
         if (this.attributeNames != null) {
            for(int i = 0; i < this.attributeNames.length; ++i) {
               // When names repeat, the first match wins.
               if (attrName.equals(this.attributeNames[i])) {
                  return this.attributeValues[i];
               }
            }
         }

         return null;
      }
   }

   @Override
   public String toXml() {
      StringBuilder sb = new StringBuilder();
      sb.append("<").append(this.name);
      if (!TextUtils.isEmpty(this.namespace)) {
         sb.append(" ").append("xmlns=").append("\"").append(this.namespace).append("\"");
      }

      if (this.attributeNames != null && this.attributeNames.length > 0) {
         for(int i = 0; i < this.attributeNames.length; ++i) {
            // Attributes whose value is null or empty are left out of the output.
            if (!TextUtils.isEmpty(this.attributeValues[i])) {
               sb.append(" ").append(this.attributeNames[i]).append("=\"").append(StringUtils.escapeXml(this.attributeValues[i])).append("\"");
            }
         }
      }

      // Non-empty text takes precedence and children are then not written. For example, text "a"
      // with one child on element n gives <n>a</n>.
      if (!TextUtils.isEmpty(this.text)) {
         sb.append(">").append(this.text).append("</").append(this.name).append(">");
      } else if (this.children != null && this.children.size() > 0) {
         sb.append(">");
         Iterator<XmlElement> iterator = this.children.iterator();

         while(iterator.hasNext()) {
            XmlElement child = iterator.next();
            sb.append(child.toXml());
         }

         sb.append("</").append(this.name).append(">");
      } else {
         sb.append("/>");
      }

      return sb.toString();
   }

   public void addChild(XmlElement child) {
      if (this.children == null) {
         this.children = new ArrayList<>();
      }

      // contains relies on equals, which this class does not override, so only the very same
      // instance is rejected as a duplicate.
      if (!this.children.contains(child)) {
         this.children.add(child);
      }

   }

   public void setText(String text) {
      // Null or empty text is stored without escaping.
      if (!TextUtils.isEmpty(text)) {
         text = StringUtils.escapeXml(text);
      }

      this.text = text;
   }

   @Override
   public String toString() {
      return this.toXml();
   }

   public String name;
   public String namespace;
   public String[] attributeNames = null;
   public String[] attributeValues = null;
   public String text;
   public List<XmlElement> children = null;
}
