package ru.fenlenex.rsdh.api;

import java.io.ByteArrayInputStream;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Objects;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Сообщение в виде XML.
 * Наследуется от HashMap<String,Object> для поддержки интерфейсом обмена по ключу (имени
 * параметра) типизированных значений.
 */
public class XmlMessage extends HashMap<String,Object> {

	public XmlMessage() {
		super();
	}

	
	/**
	 * Особенность разбора конкретно такого XML протокола является необходимость
	 * в специальном косвенном атрибуте <NAME>
	 * В остальном все стандартно с учетом конвертации типов данных методами
	 * класса TypesConverter
	 * @param str Исходный XML в String виде
	 * @return ассоциативный массив, на строку- имя параметра, на Object - это
	 * реальное значение, преобразованное к нативному типу с примесью оберток java.* для
	 * простых значений
	 */
	public static XmlMessage parseMessage(String str) {
		// A failed parse returns whatever entries were added before the exception, possibly none,
		// but never null.
		XmlMessage result = new XmlMessage();
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// запрет DOCTYPE и внешних сущностей
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			// A document with a DOCTYPE makes parse throw, which ends in the catch and yields an
			// empty message.
			factory.setExpandEntityReferences(false);
			DocumentBuilder builder = factory.newDocumentBuilder();
			Document xmldoc = builder.parse(
					new ByteArrayInputStream(str.getBytes("UTF-8")));
			NodeList rows = xmldoc.getElementsByTagName("ROW");
			if (rows.getLength()>0) {
				// Only the first ROW is read; any later ROW elements are ignored.
				NodeList params = rows.item(0).getChildNodes();
				for (int i = 0; i < params.getLength(); i++) {
					// Only element children count; whitespace text between TPARAM elements is skipped.
					Node nd = params.item(i);
					if (nd.getNodeType() != Node.ELEMENT_NODE) continue;
					String name = "";
					String value = null;
					for (int j=0; j<nd.getChildNodes().getLength(); j++) {
						String tagName = nd.getChildNodes().item(j).getNodeName();
						// имя параметра
						if (tagName.equalsIgnoreCase("NAME")) {
							name = nd.getChildNodes().item(j).getTextContent();
						}
						if (tagName.equalsIgnoreCase("VALUE")) {
							value = nd.getChildNodes().item(j).getTextContent();
						}
					}
					// A repeated NAME overwrites the earlier entry, so the last one wins.
					result.put(name,TypesConverter.convertToObject(value));
				}
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof XmlMessage) {
			XmlMessage objCast = (XmlMessage)obj;
			if (!(keySet().containsAll(objCast.keySet()) &&
					objCast.keySet().containsAll(keySet()))) return false;
			for (String key: keySet()) {
				if (!Objects.equals(get(key), objCast.get(key))) return false;
			}
			return true;
		} else {
			return super.equals(obj);
		}
	}

	/**
	 * Формирует XML вида
	 * '<ROW> <TPARAM> <NAME>testString</NAME> <VALUE>Тестовый 
	 * параметр</VALUE> </TPARAM> <TPARAM> <NAME>asdfas</NAME> <VALUE>3454435</VALUE> </TPARAM> 
	 * </ROW>'
	 */
	@Override
	public String toString() {
		try {
			DocumentBuilder parser = DocumentBuilderFactory.newInstance().newDocumentBuilder();
			Document xmldoc = parser.newDocument();
			Transformer trans = TransformerFactory.newInstance().newTransformer();
			StringWriter res = new StringWriter();
			Element rootRow = xmldoc.createElement("ROW");
			xmldoc.appendChild(rootRow);
			for (String key:keySet()) {
				// Null and empty keys are skipped, so empty-key entries produced by parseMessage
				// are not written back.
				if (key!=null && !key.isEmpty()) {
					Element toutRow = xmldoc.createElement("TPARAM");
					rootRow.appendChild(toutRow);
					Element name = xmldoc.createElement("NAME");
					toutRow.appendChild(name);
					name.appendChild(xmldoc.createTextNode(key));
					// A null value writes NAME without VALUE, and parseMessage then passes null to
					// TypesConverter for it.
					if (this.get(key)!=null) {
						Element value = xmldoc.createElement("VALUE");
						toutRow.appendChild(value);
						value.appendChild(xmldoc.createTextNode(TypesConverter.convertToString(this.get(key))));
					}
				}
			}
			trans.transform(new DOMSource(xmldoc), new StreamResult(res));
			return res.toString();
		} catch (Exception e) {
			e.printStackTrace();
			return "<ROW></ROW>";
		}
	}


}
