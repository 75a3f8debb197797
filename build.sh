set -e
npm ci
mvn -q dependency:copy-dependencies -DoutputDirectory=build/lib
C=node_modules/@capacitor/android/capacitor/src/main
S="-S src/main/res -S $C/res" P=com.getcapacitor.android CP=build/classes:src/test/resources
for a in build/lib/*.aar; do
  d=${a%.aar}; unzip -qo $a -d $d; CP=$CP:$d/classes.jar
  [ -d $d/res ] && S="$S -S $d/res"
  P=$P:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -d'"' -f2)
done
sed -i 's/<id /<item type="id" /' build/lib/*/res/values/values.xml
J=$(ls build/lib/*.jar | tr '\n' :)
mkdir -p build/gen
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $S -A src/main/assets -A $C/assets \
  -I build/lib/android-all-*.jar -F build/app.apk -J build/gen --custom-package ${P%%:*} --extra-packages ${P#*:}
javac -nowarn -d build/classes -cp $J$CP $(find src/*/java $C/java build/gen -name '*.java')
java -Drobolectric.logging=stdout -cp $J$CP org.junit.runner.JUnitCore com.fenroren.app.MainActivityTest
