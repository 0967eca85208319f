/*
 * SAX handler that builds a province, city and district tree from attributes alone. startElement
 * creates a fresh model for each opening tag, and endElement attaches the finished model to the
 * most recently opened parent. Provinces collect in the list returned by getProvinces. Correct
 * results depend on districts being nested in cities and cities in provinces.
 */
package com.zendevik.basesupport;

import com.zendevik.datas.CityModel;
import com.zendevik.datas.DistrictModel;
import com.zendevik.datas.ProvinceModel;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class ProvinceXmlHandler extends DefaultHandler {
	private List<ProvinceModel> provinces = new ArrayList<>();

	public List<ProvinceModel> getProvinces() {
		return provinces;
	}

	ProvinceModel currentProvince = new ProvinceModel();
	CityModel currentCity = new CityModel();
	DistrictModel currentDistrict = new DistrictModel();

	@Override
	public void startDocument() {
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) {
		if (qName.equals("province")) {
			currentProvince = new ProvinceModel();
			// The name is taken by position, from the first attribute, whatever that attribute is
			// called.
			currentProvince.setName(attributes.getValue(0));
			currentProvince.setCityList(new ArrayList<CityModel>());
		} else if (qName.equals("city")) {
			currentCity = new CityModel();
			currentCity.setName(attributes.getValue(0));
			currentCity.setDistrictList(new ArrayList<DistrictModel>());
		} else if (qName.equals("district")) {
			currentDistrict = new DistrictModel();
			currentDistrict.setName(attributes.getValue(0));
			// A district expects the name first and the zipcode second; SAX returns null for a
			// missing index.
			currentDistrict.setZipcode(attributes.getValue(1));
		}
	}

	/**
	 * Element text is ignored; all data comes from attributes.
	 */
	@Override
	public void characters(char[] ch, int start, int length) {
	}

	@Override
	public void endElement(String uri, String localName, String qName) {
		if (qName.equals("district")) {
			// Attaches each district to whichever city was opened last; cities and provinces
			// attach the same way.
			currentCity.getDistrictList().add(currentDistrict);
		} else if (qName.equals("city")) {
			currentProvince.getCityList().add(currentCity);
		} else if (qName.equals("province")) {
			provinces.add(currentProvince);
		}
	}
}
