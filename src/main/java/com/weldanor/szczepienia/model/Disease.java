/*
 * Holds the id, the name and five text sections of one disease. Every field is null or 0 until a
 * setter fills it.
 */
package com.weldanor.szczepienia.model;

import java.io.Serializable;

/**
 * A disease of the vaccination schedule; Serializable so it can be put into fragment arguments.
 */
public class Disease implements Serializable {
    /**
     * DiseaseDetailsFragment uses this id to look up the vaccine groups against the disease.
     */
    private int id;
    private String diseaseName;
    /**
     * In the details screen, each text section whose value is null or empty is hidden.
     */
    private String diseaseDescription;
    private String diseaseSymptoms;
    /**
     * Fills the diagnosis-and-treatment section of the details screen.
     */
    private String diseaseRecognition;
    private String diseaseInfection;
    private String diseasePrevention;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDiseaseName() {
        return diseaseName;
    }

    public void setDiseaseName(String diseaseName) {
        this.diseaseName = diseaseName;
    }

    public String getDiseaseDescription() {
        return diseaseDescription;
    }

    public void setDiseaseDescription(String diseaseDescription) {
        this.diseaseDescription = diseaseDescription;
    }

    public String getDiseaseSymptoms() {
        return diseaseSymptoms;
    }

    public void setDiseaseSymptoms(String diseaseSymptoms) {
        this.diseaseSymptoms = diseaseSymptoms;
    }

    public String getDiseaseRecognition() {
        return diseaseRecognition;
    }

    public void setDiseaseRecognition(String diseaseRecognition) {
        this.diseaseRecognition = diseaseRecognition;
    }

    public String getDiseaseInfection() {
        return diseaseInfection;
    }

    public void setDiseaseInfection(String diseaseInfection) {
        this.diseaseInfection = diseaseInfection;
    }

    public String getDiseasePrevention() {
        return diseasePrevention;
    }

    public void setDiseasePrevention(String diseasePrevention) {
        this.diseasePrevention = diseasePrevention;
    }
}
