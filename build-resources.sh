#!/usr/bin/env bash
# Run by Maven in target/ (generate-sources): unpacks the AARs, puts their classes on the class path and
# makes R and the resource apk with Debian's aapt; then makes the stand-in file host's key and the hosts
# file that points the host name the app's URLs use at this machine.
set -euo pipefail
base=$1 password=$2
res=() packages=()
rm -rf aar-unpacked
mkdir -p aar-unpacked classes generated-sources/r
for aar in aar/*.aar; do
  dir=aar-unpacked/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d classes -x 'META-INF/*'; fi
  if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
  if [ -s "$dir/R.txt" ]; then packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"); fi
done
aapt package -f -m --auto-add-overlay -J generated-sources/r -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res[@]}" -A "$base/src/main/assets" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -F app.ap_
echo "127.0.0.1 localhost drive.google.com" > hosts
if [ ! -f filehost.p12 ]; then
  keytool -genkeypair -alias drive -keyalg RSA -dname CN=drive.google.com -ext SAN=dns:drive.google.com \
    -storetype PKCS12 -keystore filehost.p12 -storepass "$password" -keypass "$password" -validity 3650
fi
