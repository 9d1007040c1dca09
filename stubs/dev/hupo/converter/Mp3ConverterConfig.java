// Stand-in for the WAV-to-MP3 converter library's config (no artifact of it is served): input WAV,
// output MP3 and the bit rate in kbit/s.
package dev.hupo.converter;

public class Mp3ConverterConfig {
    private String inputFile;
    private String outputFile;
    private int bRate = 64;

    public String getInputFile() {
        return inputFile;
    }

    public void setInputFile(String inputFile) {
        this.inputFile = inputFile;
    }

    public String getOutputFile() {
        return outputFile;
    }

    public void setOutputFile(String outputFile) {
        this.outputFile = outputFile;
    }

    public int getbRate() {
        return bRate;
    }

    public void setbRate(int bRate) {
        this.bRate = bRate;
    }
}
