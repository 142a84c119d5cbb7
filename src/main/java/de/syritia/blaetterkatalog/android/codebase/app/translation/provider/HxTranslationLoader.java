/*
 * Parses a translation XML file into a key-to-text map with Android's pull parser. The root
 * element must be inc. Every string element below it adds one entry, and any other element is
 * skipped together with its contents. A read or parse error is logged and yields an empty map
 * rather than a partial one, because the result is only replaced after processXml returns.
 */
package de.syritia.blaetterkatalog.android.codebase.app.translation.provider;

import android.util.Xml;

import de.syritia.blaetterkatalog.android.codebase.app.util.IOUtil;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import timber.log.Timber;

/**
 * This is a loader class for the hx translation files. Uses native android infrastructure - no cross-platform libs.
 */
class HxTranslationLoader {

  private static final String XML_START_TAG = "inc";
  private static final String XML_STRING_TAG = "string";

  /**
   * Utility method to load a hx language key mapping and return an efficient structure for translation.
   * @param absolutePathToTranslationFile The file location.
   * @return The translation mapping; empty if the file could not be read.
   */
  Map<String, String> loadTranslationMap(String absolutePathToTranslationFile) {

    Map<String, String> result = new HashMap<>();

    Timber.d("Using localization-path: '%s' to load hx translations.", absolutePathToTranslationFile);
    FileInputStream fileInputStream = null;

    try {
      fileInputStream = new FileInputStream(absolutePathToTranslationFile);

      XmlPullParser xmlPullParser = Xml.newPullParser();

      xmlPullParser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
      xmlPullParser.setInput(fileInputStream, "UTF-8");
      // Moves to the root start tag so processXml can require it to be inc; a different root
      // throws XmlPullParserException and the map stays empty.
      xmlPullParser.nextTag();

      result = processXml(xmlPullParser);

    } catch (FileNotFoundException e) {
      Timber.w("Possible error initializing HxTranslationLoader: '%s'.", e.getMessage());
    } catch (IOException e) {
      Timber.e(e, "Possible error initializing HxTranslationLoader: 'IOException reading xml: %s'.", e.getMessage());
    } catch (XmlPullParserException e) {
      Timber.e(e, "Possible error initializing HxTranslationLoader: 'XMLParserException reading xml: %s'.", e.getMessage());
    } finally {
      // Closes the stream on both the success and the error paths.
      IOUtil.close(fileInputStream);
    }

    return result;
  }

  private Map<String, String> processXml(XmlPullParser xmlPullParser) throws IOException, XmlPullParserException{
    Map<String, String> result = new HashMap<>();
    xmlPullParser.require(XmlPullParser.START_TAG, null, XML_START_TAG);

    while (xmlPullParser.next() != XmlPullParser.END_DOCUMENT) {

      if (xmlPullParser.getEventType() != XmlPullParser.START_TAG) {
        continue;
      }
      String currentName = xmlPullParser.getName();

      // Attributes are read by position: the first is the key and the second the text, whatever
      // their names. A repeated key keeps the later text. Child tags of a string element are not
      // skipped, so the loop walks into them.
      if(currentName.equals(XML_STRING_TAG)){
        result.put(xmlPullParser.getAttributeValue(0), xmlPullParser.getAttributeValue(1));
      } else {
        skipXml(xmlPullParser);
      }
    }

    return result;
  }

  private void skipXml(XmlPullParser xmlPullParser) throws XmlPullParserException, IOException {
    if (xmlPullParser.getEventType() != XmlPullParser.START_TAG) {
      throw new IllegalStateException();
    }
    // Counts nesting from the current start tag. For example, for <a><b/></a> depth goes 1, 2, 1,
    // 0, leaving the parser on the end tag of a.
    int depth = 1;
    while (depth != 0) {
      switch (xmlPullParser.next()) {
        case XmlPullParser.END_TAG:
          depth--;
          break;
        case XmlPullParser.START_TAG:
          depth++;
          break;
      }
    }
  }
}
