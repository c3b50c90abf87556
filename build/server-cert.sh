#!/usr/bin/env bash
# Certificate of the stand-in for the app's backend (stubs/server): target/server.jks (key) and target/truststore.jks (its certificate).
# Run from the repository root; does nothing when both exist.
set -euo pipefail
cd "$(dirname "$0")/.."
[ -f target/server.jks ] && [ -f target/truststore.jks ] && exit 0
kt=keytool
[ -n "${JAVA_HOME:-}" ] && [ -x "$JAVA_HOME/bin/keytool" ] && kt=$JAVA_HOME/bin/keytool
san=$(grep -o '^127\.0\.0\.1 [^ ]*' stubs/hosts | awk '$2 != "localhost" {printf "%sdns:%s", sep, $2; sep=","}')
mkdir -p target
rm -f target/server.jks target/truststore.jks target/server.cer
"$kt" -genkeypair -keystore target/server.jks -storepass changeit -keypass changeit -alias server -keyalg RSA -keysize 2048 \
  -validity 3650 -dname "CN=stub server" -ext "SAN=$san,dns:localhost,ip:127.0.0.1" -noprompt
"$kt" -exportcert -keystore target/server.jks -storepass changeit -alias server -file target/server.cer
"$kt" -importcert -keystore target/truststore.jks -storepass changeit -alias server -file target/server.cer -noprompt
rm -f target/server.cer
