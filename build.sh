#!/bin/sh
# Builds the app (Capacitor from npm, AARs from Maven, resources linked by aapt) and runs its test.
set -e
npm ci
T=$PWD/target C=$PWD/target/classes N=node_modules/@capacitor/android/capacitor/src/main
mvn -q dependency:copy-dependencies -DoutputDirectory=$T/deps
S="-S src/main/res -S $N/res" P=com.getcapacitor.android
mkdir -p $C/com/android/tools $T/gen $T/aar
for a in $T/deps/*.aar; do
  d=$T/aar/$(basename $a); unzip -qo $a -d $d; unzip -qo $d/classes.jar -d $C
  P=$P:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -c10-)
  [ -d $d/res ] && S="$S -S $d/res"
done
sed -i 's/<id /<item type="id" /' $T/aar/*/res/values/values.xml
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml $S -A src/main/assets -A $N/assets \
  -I $T/deps/android-all-*.jar -m -J $T/gen --extra-packages $P -F $T/app.apk
rm $T/gen/com/rallalio/jobsift/R.java
javac -d $C -cp "$T/deps/*:$C" $(find $N/java $T/gen -name '*.java')
echo android_resource_apk=$T/app.apk > $C/com/android/tools/test_config.properties
mvn test
